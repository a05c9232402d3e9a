/*
 * Adapts ProNaviBase to RouteGuideManager: each view, lifecycle, back-press, panel, config and
 * activity-result call forwards to the object returned by RouteGuideManager.d(), while isNightMode
 * calls a static method instead. The class holds no fields, so every call acts on whatever that
 * accessor returns at that moment, and the caller decides the order in which the lifecycle calls
 * arrive.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.framework.interfaces.pronavi.ProNaviBase;
import com.baidu.navisdk.framework.interfaces.pronavi.ProNaviView;
import com.baidu.navisdk.ui.routeguide.RouteGuideManager;

public class ProNaviImpl extends ProNaviBase {

    public ProNaviImpl() {
    }

    @Override
    public View createView(Activity activity, Bundle bundle, View preview) {
        // The Activity, Bundle and preview view pass through unchanged, and the View returned
        // comes straight from RouteGuideManager.
        return RouteGuideManager.d().a(activity, bundle, preview);
    }

    @Override
    public void onStart() {
        RouteGuideManager.d().n();
    }

    @Override
    public void onStop() {
        RouteGuideManager.d().p();
    }

    @Override
    public void onResume() {
        RouteGuideManager.d().r();
    }

    @Override
    public void onPause() {
        RouteGuideManager.d().f();
    }

    @Override
    public boolean isNightMode() {
        // Static call, unlike the other methods, so it does not go through d().
        return RouteGuideManager.t();
    }

    @Override
    public void onBackPressed() {
        RouteGuideManager.d().m();
    }

    @Override
    public ProNaviView getPanel() {
        return RouteGuideManager.d().G();
    }

    @Override
    public void onRelease() {
        RouteGuideManager.d().q();
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        RouteGuideManager.d().a(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RouteGuideManager.d().a(requestCode, resultCode, data);
    }
}
