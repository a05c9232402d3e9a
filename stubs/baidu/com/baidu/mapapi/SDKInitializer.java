// Stand-in for the Baidu map SDK (not served by any registry): start-up only records the application context and the coordinate system.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static volatile Context appContext;
    private static volatile CoordType coordType = CoordType.GCJ02;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    /** The context handed to initialize, or null before it; the stand-in's resource loading uses it. */
    public static Context getContext() {
        return appContext;
    }
}
