package com.common.activity.whitelist;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

/**
 * 防劫持提示：应用的最后一个可见页面退到后台时，提示用户应用已在后台运行。
 * 白名单里的页面（闪屏、安全中心拨打电话、电池优化设置）会主动跳到系统页面，离开时不提示。
 */
public final class ActivityWhitelistMatcher implements Application.ActivityLifecycleCallbacks {

    private static final ActivityWhitelistMatcher SINGLETON = new ActivityWhitelistMatcher();

    /** Full class names of the activities that may leave the app without the warning. */
    private final Set<String> whitelist = new HashSet<>();

    /** Activities of this app that are started (visible) right now. */
    private int startedCount;

    private ActivityWhitelistMatcher() {
    }

    public static ActivityWhitelistMatcher getSingleton() {
        return SINGLETON;
    }

    public void addToWhitelist(String className) {
        whitelist.add(className);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        // Still in front, rotating, or closed on purpose: nothing took the app's place.
        if (startedCount > 0 || activity.isChangingConfigurations() || activity.isFinishing()) {
            return;
        }
        if (whitelist.contains(activity.getClass().getName())) {
            return;
        }
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Toast.makeText(activity.getApplicationContext(), appName + "已进入后台运行", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
