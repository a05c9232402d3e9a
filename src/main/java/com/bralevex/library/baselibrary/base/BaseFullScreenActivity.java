/*
 * Turns an activity into a full-screen page when a subclass opts in, dropping the toolbar and
 * handing bar styling to StatusBarHelper. Subclasses override openFullScreenView, isDarkStatusBar
 * and isDarkNavigationBar, which getToolbar and onCreate read. It also keeps a per-activity map
 * caching views found by id.
 */
package com.bralevex.library.baselibrary.base;

import android.os.Bundle;
import android.view.View;

import com.dorrenor.widget.toolbar.CustomToolbar;
import com.bralevex.library.log.statusbar.StatusBarHelper;

import java.util.HashMap;

/**
 * 全屏页面的基类
 * <p>
 * 全屏页面的特性：
 * 1. 不需要ToolBar
 */
public abstract class BaseFullScreenActivity extends BaseBarActivity {

    @Override
    public CustomToolbar getToolbar() {

        // With full screen on, null replaces the parent's toolbar, so callers must cope with a
        // missing toolbar.
        if (openFullScreenView()){
            return null;
        }

        return super.getToolbar();
    }

    public boolean openFullScreenView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs after super.onCreate, so the parent's setup is finished before the bars are
        // styled.
        if (openFullScreenView()) {
            setFullScreenView();
        }

    }

    private void setFullScreenView() {
        StatusBarHelper.INSTANCE.apply(this,isDarkStatusBar(),isDarkNavigationBar());
    }

    public boolean isDarkStatusBar(){
        return false;
    }

    public boolean isDarkNavigationBar(){
        return false;
    }
    private HashMap _$_findViewCache;

    @Override
    public  void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public  View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        // HashMap.get gives null both for an absent id and for a stored null, so an id that
        // findViewById cannot resolve is looked up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
