/*
 * Keeps the Baidu map overlays that a subclass describes, draws them, removes them and fits the
 * camera around them. A subclass supplies OverlayOptions through buildOverlayOptions. drawOverlays
 * first clears what it drew before, then collects the options, adds each one to the map and
 * records the Overlay handle it gets back. clearOverlays removes those handles, and zoomToOverlays
 * frames the current markers, so it has an effect only after drawOverlays has added something.
 * Every public method does nothing when the map given to the constructor is null.
 */
package com.bralevex.library.log.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.dorrenor.module.basecommon.base.BaseApplication;
import com.bralevex.library.util.base.ConvertHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Being abstract, the class leaves the marker and polyline click callbacks to subclasses.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    BaiduMap map = null;
    /**
     * Holds the options gathered for the current draw and is emptied by clearOverlays.
     */
    private List<OverlayOptions> pendingOptions = null;
    /**
     * Holds the handles returned by addOverlay, in option order. Removal and bounds fitting work
     * only on these.
     */
    List<Overlay> overlays = null;

    public OverlayManager(BaiduMap baiduMap) {
        this.map = baiduMap;
        if(this.pendingOptions == null) {
            this.pendingOptions = new ArrayList();
        }

        if(this.overlays == null) {
            this.overlays = new ArrayList();
        }

    }

    public abstract List<OverlayOptions> buildOverlayOptions();

    public final void drawOverlays() {
        if(this.map != null) {
            // Clearing first makes a repeated draw replace the earlier overlays instead of
            // stacking on them.
            this.clearOverlays();
            if(this.buildOverlayOptions() != null) {
                // A null list from the subclass leaves the map empty after the clear.
                this.pendingOptions.addAll(this.buildOverlayOptions());
            }

            Iterator optionsIterator = this.pendingOptions.iterator();

            while(optionsIterator.hasNext()) {
                OverlayOptions options = (OverlayOptions)optionsIterator.next();
                this.overlays.add(this.map.addOverlay(options));
            }

        }
    }

    public final void clearOverlays() {
        if(this.map != null) {
            Iterator overlayIterator = this.overlays.iterator();

            while(overlayIterator.hasNext()) {
                Overlay overlay = (Overlay)overlayIterator.next();
                overlay.remove();
            }

            this.pendingOptions.clear();
            this.overlays.clear();
        }
    }

    public void zoomToOverlays() {
        if(this.map != null) {
            // With no overlays drawn, the camera is left unchanged.
            if(this.overlays.size() > 0) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                Iterator overlayIterator = this.overlays.iterator();

                while(overlayIterator.hasNext()) {
                    Overlay overlay = (Overlay)overlayIterator.next();
                    // Only markers add points to the bounds, so polylines and other overlays do
                    // not widen the framed area.
                    if(overlay instanceof Marker) {
                        Marker marker = (Marker)overlay;
                        builder.include(marker.getPosition());
                    }
                }

                // The last padding argument is 125 dp and the other three are 55 dp, each
                // converted to pixels with the application context.
                int padding = ConvertHelper.dip2px(BaseApplication.appContext, 55.0F);
                int bottomPadding = ConvertHelper.dip2px(BaseApplication.appContext, 125.0F);
                this.map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), padding, padding, padding, bottomPadding));
            }

        }
    }
}
