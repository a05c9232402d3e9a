/*
 * Declares four argument-free lifecycle hooks: create, destroy, refresh and start.
 */
package com.dorrenor.ordermodule.lifecycle;

public interface LifeCycleCallback {
    void onCreate();
    void onDestroy();
    void onRefresh();
    void onStart();
}
