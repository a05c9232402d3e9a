package com.dorrenor.module.basecommon.base;

import android.app.Application;
import android.content.Context;

import com.bralevex.library.baselibrary.constants.GlobalConstant;
import com.bralevex.library.util.app.ActivityLifecycleManager;
import com.bralevex.library.util.storage.SPUtil;

/**
 * Base of the app's Application (both code lines): keeps the application context for code that has no
 * Context of its own.
 */
public class BaseApplication extends Application {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The V line reads the same context from its own holder.
        GlobalConstant.INSTANCE.setAppContext(appContext);
        // ... and keeps its session (UserCacheModel, DriverSession) in SPUtil, which needs the Application first.
        SPUtil.INSTANCE.init(this);
        // The page stack that presenters and push handlers read (foreground activity, stack top).
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.INSTANCE);
    }
}
