/*
 * Page callbacks a host forwards: destroy, pause and activity results, plus key and back-press
 * queries that return booleans.
 */
package com.baidu.navisdk.framework.interfaces;

import android.content.Intent;

/**
 * 页面生命周期接口
 */
public interface PageLifecycle extends BaseCapability {

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean handleKey(int keyCode);

    void onPause();

    boolean isBackHandled();
}
