/*
 * Singleton around one RoutePlanSearch for driving routes. There are two paths. planRouteWithIcon
 * installs an internal DrivingRouteResultListener, which draws the first returned route on a
 * BaiduMap and posts a MapRouteInfoEvent. planRouteWithListener passes results to the caller's
 * listener instead. Both paths set the listener on the same search object, so the listener from
 * the latest call receives results. The convenience overloads use distance-first driving with
 * traffic, and release destroys the search so that getInstance builds a new presenter.
 */
package com.bralevex.library.log.navigation;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.dorrenor.module.baidumapmodule.R;
import com.dorrenor.module.basecommon.event.MapRouteInfoEvent;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.log.map.DrivingRouteOverlay;
import com.bralevex.library.log.navi.RoutePlanResultAdapter;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoutePlanPresenter {
    private static volatile RoutePlanPresenter instance;
    private final RoutePlanSearch routePlanSearch;
    private DrivingRouteOverlay routeOverlay;
    private DrivingRouteResultListener routeListener;
    /**
     * The pattern keeps at most one decimal, so 12.345 formats as "12.3" and 5.0 as "5".
     */
    static DecimalFormat distanceFormat = new DecimalFormat("#.#");
    int iconRes = R.drawable.ic_location_passenger_point;
    /**
     * Copied into each new result listener at creation time; it decides whether a freshly drawn
     * route zooms the map to fit.
     */
    private boolean overlayEnabled = true;

    private RoutePlanPresenter() {
        routePlanSearch = RoutePlanSearch.newInstance();

    }

    public static RoutePlanPresenter getInstance() {
        if (instance == null) {
            synchronized (RoutePlanPresenter.class) {
                if (instance == null) {
                    instance = new RoutePlanPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * A single shared holder: takeInstance clears its fields and returns the same object, so each
     * request overwrites the previous one.
     */
    static class PendingRouteRequest {
        static PendingRouteRequest instance = new PendingRouteRequest();
        DrivingRoutePlanOption option;
        OnGetRoutePlanResultListener listener;

        static PendingRouteRequest takeInstance() {
            instance.clear();
            return instance;
        }

        void clear() {
            if (option != null) {
                option = null;
            }
            if (listener != null) {
                listener = null;
            }
        }
    }


    public void planRouteWithIcon(int iconRes, BaiduMap baiduMap, PlanNode stNode,
                                  PlanNode edNode, List<PlanNode> viaNodes,
                                  DrivingRoutePlanOption.DrivingPolicy drivingPolicy,
                                  DrivingRoutePlanOption.DrivingTrafficPolicy trafficPolicy) {
        // A missing map or endpoint returns silently, leaving the search listener and the stored
        // icon unchanged.
        if (stNode == null || edNode == null || baiduMap == null) {
            return;
        }
        this.iconRes = iconRes;
        // The icon resource id is passed as the listener's lineIndex, which then goes to both the
        // DrivingRouteOverlay constructor and setData.
        routeListener = new DrivingRouteResultListener(baiduMap, this.iconRes);
        routeListener.setShowOverlay(overlayEnabled);
        // This replaces whatever listener the previous call set on the shared search.
        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);

        PendingRouteRequest request = PendingRouteRequest.takeInstance();
        request.option = new DrivingRoutePlanOption().from(stNode).to(edNode).passBy(viaNodes)
                .policy(drivingPolicy).trafficPolicy(trafficPolicy);
        request.listener = routeListener;
        routePlanSearch.drivingSearch(request.option);
        // The log reads each node's location, so nodes reaching this line need a non-null
        // location.
        LogUtil.i("RoutePlanPresenter", "routePlan stNode:(" + stNode.getLocation().latitude + "," + stNode.getLocation().longitude +
                ") edNode:(" + edNode.getLocation().latitude + "," + edNode.getLocation().longitude + ")");
    }

    /**
     * 规划驾车路线，结果回调给{@code listener}
     */
    public void planRouteWithListener(PlanNode stNode,
                                      PlanNode edNode, List<PlanNode> viaNodes,
                                      DrivingRoutePlanOption.DrivingPolicy drivingPolicy,
                                      DrivingRoutePlanOption.DrivingTrafficPolicy trafficPolicy,
                                      OnGetRoutePlanResultListener listener) {
        if (stNode == null || edNode == null) {
            return;
        }
        // The caller's listener replaces the internal one on the search, but the routeListener
        // field keeps its old value, so setOverlayEnabled can still zoom the last overlay drawn.
        routePlanSearch.setOnGetRoutePlanResultListener(listener);
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption().from(stNode).to(edNode).passBy(viaNodes)
                .policy(drivingPolicy).trafficPolicy(trafficPolicy);
        routePlanSearch.drivingSearch(drivingRoutePlanOption);
        LogUtil.i("RoutePlanPresenter", "routePlan stNode:(" + stNode.getLocation().latitude + "," + stNode.getLocation().longitude +
                ") edNode:(" + edNode.getLocation().latitude + "," + edNode.getLocation().longitude + ")");
    }


    /**
     * 在地图上规划两点间的驾车路线
     */
    public void planRouteOnMap(int iconRes, BaiduMap baiduMap, PlanNode stNode, PlanNode edNode) {
        planRouteWithIcon(iconRes, baiduMap, stNode, edNode, null, DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST,
                DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
    }

    /**
     * 规划路线并返回结果给{@code Listener}.
     *
     * @param startNode node indicating the start point
     * @param endNode   node indicating the end point
     * @param listener  listener {@link OnGetRoutePlanResultListener}
     *                  to get the search result
     */
    public void planRouteToListener(PlanNode startNode,
                                    PlanNode endNode, OnGetRoutePlanResultListener listener) {
        planRouteWithListener(startNode, endNode, null, DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST, DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC, listener);
    }


    /**
     * The search object is destroyed and the singleton reference cleared; the next getInstance
     * builds a fresh presenter with a new search.
     */
    public void release() {
        routeListener = null;
        routePlanSearch.destroy();
        instance = null;
    }

    class DrivingRouteResultListener extends RoutePlanResultAdapter {
        private BaiduMap map;
        private int lineIndex;
        private boolean showOverlay;

        public DrivingRouteResultListener(BaiduMap map, int lineIndex) {
            this.map = map;
            this.lineIndex = lineIndex;
        }

        public void setShowOverlay(boolean showOverlay) {
            this.showOverlay = showOverlay;
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            // A null or failed result is ignored, which leaves any overlay already on the map as
            // it was.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            if (map == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR && result.getRouteLines().size() > 0) {
                // Only the first returned route line is shown and reported.
                DrivingRouteLine mDrivingRouteLine = result.getRouteLines().get(0);
                // Converts to kilometres and minutes for the label: 12345 gives 12.345, shown as
                // "12.3". The distance and duration strings are joined with no separator.
                float distance = mDrivingRouteLine.getDistance() / 1000f;
                float duration = mDrivingRouteLine.getDuration() / 60;

                String s1 = "剩余" + distanceFormat.format(distance) + "公里";
                String s2 = distanceFormat.format(duration) + "分钟";
                String s3 = s1 + s2;

                EventBus.getDefault().post(new MapRouteInfoEvent(mDrivingRouteLine.getDistance(), mDrivingRouteLine.getDuration(), s3));
                // The earlier overlay is cleared first, so only one route stays drawn.
                if (routeOverlay != null) {
                    routeOverlay.clearOverlays();
                }
                routeOverlay = new DrivingRouteOverlay(map, lineIndex);
                // The new overlay becomes the map's marker click listener, replacing any earlier
                // one.
                map.setOnMarkerClickListener(routeOverlay);
                routeOverlay.setData(mDrivingRouteLine, lineIndex);
                routeOverlay.drawOverlays();
                // Without this flag the route is drawn at the current camera position and the map
                // does not zoom.
                if (showOverlay) {
                    routeOverlay.zoomToOverlays();
                }
            }
        }

    }

    /**
     * 设置是否显示路线
     */
    public void setOverlayEnabled(boolean show) {
        // The flag affects listeners created afterwards. Turning it on also zooms to the current
        // overlay at once, while turning it off hides nothing that is already drawn.
        this.overlayEnabled = show;
        if (show && routeListener != null && routeOverlay != null) {
            routeOverlay.zoomToOverlays();
        }
    }
}
