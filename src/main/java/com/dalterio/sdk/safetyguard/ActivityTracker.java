/*
 * Singleton activity-lifecycle callback that attaches the safety guard to newly created
 * activities. Each creation is checked first against a list of excluded class names. Only a driver
 * session that is both logged in and authenticated then leads to SafetyGuardAttacher.attach. Every
 * other callback is empty.
 */
package com.dalterio.sdk.safetyguard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bralevex.library.log.attach.SafetyGuardAttacher;
import com.bralevex.library.log.session.DriverSession;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization runs that creation once.
     */
    private static class SingletonHolder {
        private static ActivityTracker INSTANCE = new ActivityTracker();
    }

    private List<String> excludedActivityNames = new ArrayList<>();

    private ActivityTracker() {

    }

    public static ActivityTracker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Matching uses the exact fully qualified class name, so pass getClass().getName(). Duplicates
     * are kept, and only activities created after the call are skipped.
     */
    public void excludeActivity(String activityClassName) {
        excludedActivityNames.add(activityClassName);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (excludedActivityNames.contains(activity.getClass().getName())) {
            return;
        }
        if (DriverSession.getInstance().isLoggedIn() && DriverSession.getInstance().isAuthenticated()) {
            SafetyGuardAttacher.getInstance().attach(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
