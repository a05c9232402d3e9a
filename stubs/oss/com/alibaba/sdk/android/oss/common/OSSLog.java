// Stand-in for the Aliyun OSS Android SDK (not served by any registry): SDK logging to logcat, off until enableLog().
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public final class OSSLog {
    private static final String TAG = "OSS-Android-SDK";
    private static volatile boolean enabled;

    private OSSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }
}
