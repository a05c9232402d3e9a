/*
 * Host contract for a route guidance view: createView takes the Activity, a Bundle and a preview
 * View and returns the view, and the other methods mirror Android activity callbacks plus
 * onRelease.
 */
package com.baidu.navisdk.framework.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

/**
 * 路线引导宿主接口
 * <p>
 * 提供视图创建、生命周期、资源事件与配置回调。
 * </p>
 */
public interface RouteGuideHost {

    View createView(Activity activity, Bundle bundle, View preview);

    void onRelease();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigChanged(Configuration newConfig);

    void onStart();

    void onStop();

    void onResume();

    void onPause();
}
