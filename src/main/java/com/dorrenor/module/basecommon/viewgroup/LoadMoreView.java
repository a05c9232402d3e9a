/*
 * Gives the BRVAH load-more footer this module's layout and the ids of its loading, fail and end
 * views. The base class switches among those views by load state, so every id must exist in that
 * layout.
 */
package com.dorrenor.module.basecommon.viewgroup;

import com.dorrenor.module.basecommon.R;

public class LoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.skio_brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

}
