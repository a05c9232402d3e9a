// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.9 (not served by any registry): the "load more" footer row.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The "load more" footer. A subclass names its layout and the three child views (loading, failed,
 * no more); the adapter inflates the layout and this class shows the child that matches the current
 * status.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean loadEndGone;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public final void setLoadMoreEndGone(boolean gone) {
        loadEndGone = gone;
    }

    public final boolean isLoadEndGone() {
        return loadEndGone;
    }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), status == STATUS_LOADING);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END && !loadEndGone);
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
