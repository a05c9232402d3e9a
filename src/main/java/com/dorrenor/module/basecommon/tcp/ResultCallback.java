/*
 * Single-method callback told whether a connection state change succeeded.
 */
package com.dorrenor.module.basecommon.tcp;

/**
 * 接口返回回调方法
 */
public interface ResultCallback {
   void onConnectStateChanged(boolean isSuccess);
}
