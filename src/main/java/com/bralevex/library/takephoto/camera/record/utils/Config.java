/*
 * Builds file paths for recorded videos and captured frames from the app's cache directory path.
 * getRecordFilePath adds the current time in milliseconds, so recordings made at different moments
 * get distinct names.
 */
package com.bralevex.library.takephoto.camera.record.utils;

import android.content.Context;
import android.os.Environment;

public class Config {

    //输出视频路径
    public static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/QNShortVideo/";

    //输出视频路径
    public static String getVideoStorageDir(Context context) {
        // Going through the application context means any Context passed in yields the same path.
        return context.getApplicationContext().getCacheDir().getAbsolutePath();
    }

    public static String getRecordFilePath(Context context) {
        return getVideoStorageDir(context.getApplicationContext()) + "-" + System.currentTimeMillis() + "-" + "record.mp4";
    }

    public static String getCapturedFrameFilePath(Context context) {
        return getVideoStorageDir(context.getApplicationContext()) + "captured_frame.jpg";
    }
}
