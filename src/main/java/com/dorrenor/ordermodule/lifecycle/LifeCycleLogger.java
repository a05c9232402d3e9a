/*
 * Implements every lifecycle hook by writing a debug log line under one fixed tag, naming the
 * runtime class, so a subclass logs under its own simple name.
 */
package com.dorrenor.ordermodule.lifecycle;

import com.bralevex.library.log.LogUtil;

public class LifeCycleLogger implements LifeCycleCallback {

    /**
     * Shared by all four hooks, so their lines can be filtered together.
     */
    private final String tag = "LifeCycleComponent";

    @Override
    public void onCreate() {
        LogUtil.d(tag, "onCreate - " + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        LogUtil.d(tag, "onDestroy - " + getClass().getSimpleName());
    }

    @Override
    public void onRefresh() {
        LogUtil.d(tag, "onRefresh - " + getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        LogUtil.d(tag, "onStart - " + getClass().getSimpleName());
    }
}
