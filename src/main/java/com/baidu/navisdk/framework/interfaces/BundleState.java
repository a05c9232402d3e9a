/*
 * Declares a capability whose state and lifecycle calls all take an Android Bundle: saveState and
 * restoreState move state in and out, and getState is the only method returning one.
 */
package com.baidu.navisdk.framework.interfaces;

import android.os.Bundle;

/**
 * Bundle 状态接口
 * <p>
 * 以 Bundle 传递状态与生命周期数据
 * </p>
 */
public interface BundleState extends BaseCapability {

    Bundle getState();

    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void onCreate(Bundle bundle);

    void onNewIntent(Bundle bundle);

    void onRestart(Bundle bundle);

    void onSaveInstance(Bundle bundle);

    void onWindowFocus(Bundle bundle);

    void onDestroyState(Bundle bundle);

    void onPostCreate(Bundle bundle);

    void onLowMemory(Bundle bundle);

}
