// Stand-in for Umeng's analytics SDK (not served by any registry): keeps the page-collection mode and counts events in memory; nothing is reported remotely.
package com.umeng.analytics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static volatile PageMode pageMode = PageMode.AUTO;
    private static final Map<String, Integer> EVENTS = new LinkedHashMap<>();

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        synchronized (EVENTS) {
            Integer n = EVENTS.get(eventId);
            EVENTS.put(eventId, n == null ? 1 : n + 1);
        }
    }
}
