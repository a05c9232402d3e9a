/*
 * Inflates a certificate photo card into this layout, shows the photo group's name and lists its
 * photo URLs in a two-column grid backed by a CertificateAdapter. The constructor inflates the
 * layout, fills the name, then calls initRecyclerView, which creates the adapter and attaches it
 * before setData runs. Every view lookup goes through findCachedView, which memoizes findViewById
 * results in a lazily created map.
 */
package com.dorrenor.module.business.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.business.R;
import com.dorrenor.module.basecommon.response.driver.DriversPhoto;

import app.shared.module.business.ui.adapter.CertificateAdapter;
import shared.core.framework.ui.decoration.ListDividerDecoration;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

public final class CertificateLayout extends ConstraintLayout {

    // Robust hot-patch redirect
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in initRecyclerView; the constructor relies on it existing by the time it passes the
     * URL list to setData.
     */
    public CertificateAdapter adapter;

    public HashMap viewCache;

    // Default-arguments bridge: mask bit 4 drops attrs, bit 8 drops defStyleAttr
    public CertificateLayout(Context mContext, DriversPhoto.Photo photo, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // A set bit replaces that argument with its default: mask 4 passes attrs as null, mask 8
        // passes defStyleAttr as 0, and mask 12 does both.
        this(mContext, photo, (mask & 4) != 0 ? null : attrs, (mask & 8) != 0 ? 0 : defStyleAttr);
    }

    public CertificateLayout(Context mContext, DriversPhoto.Photo photo, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        // Attaching to this layout as root is what lets findCachedView find the inflated children.
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_certificate_photo, this);
        final TextView nameView = (TextView)this.findCachedView(R.id.tv_photo_variety_name);
        if (null != nameView) {
            // photo is dereferenced with no null check, so callers must pass a non-null photo.
            nameView.setText(photo.getName());
        }

        // Must run before the block below, which uses the adapter this call creates.
        this.initRecyclerView();
        List<DriversPhoto.PhotoUrls> it = photo.getPhotoUrls();
        // A null URL list leaves the grid empty.
        if (it != null) {
            CertificateAdapter photoAdapter = this.adapter;
            photoAdapter.setData(it);
        }

    }

    public final void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.adapter = new CertificateAdapter();
        final RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
        if (null != recyclerView) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        }

        RecyclerView recyclerView1 = (RecyclerView)this.findCachedView(R.id.recyclerView);
        if (null != recyclerView1) {
            recyclerView1.addItemDecoration(new ListDividerDecoration());
        }

        final RecyclerView recyclerView2 = (RecyclerView)this.findCachedView(R.id.recyclerView);
        if (null != recyclerView2) {
            recyclerView2.setAdapter(this.adapter);
        }

    }

    public View findCachedView(int viewId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, patchRedirect, false, 1909, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            // The int id is boxed to an Integer key, so lookups match by id value.
            View cached = (View)this.viewCache.get(viewId);
            View view = cached;
            if (cached == null) {
                // A miss stores whatever findViewById returned, including null; a stored null
                // reads back as a miss, so that id is searched again on the next call.
                view = this.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return view;
        }
    }
}
