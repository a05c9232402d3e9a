// Stand-in for the Qiniu short-video SDK (not served by any registry): SDK start-up only records the application context.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public final class PLShortVideoEnv {
    private static volatile Context appContext;

    private PLShortVideoEnv() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
