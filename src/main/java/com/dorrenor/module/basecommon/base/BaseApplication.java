package com.dorrenor.module.basecommon.base;

import android.app.Application;
import android.content.Context;

import com.bralevex.library.baselibrary.constants.GlobalConstant;
import com.bralevex.library.baselibrary.http.file.FileUploadInterceptor;
import com.bralevex.library.http.base.VenusHttpClient;
import com.bralevex.library.http.base.VenusHttpClientHelper;
import com.bralevex.library.util.json.MoshiFactory;
import com.bralevex.library.baselibrary.config.EnvConfigManager;
import com.dorrenor.module.basecommon.config.EnvSwitcher;
import com.bralevex.library.util.app.ActivityLifecycleManager;
import com.bralevex.library.util.storage.SPUtil;
import app.base.core.network.interceptor.FirstInterceptor;
import app.base.core.network.interceptor.SecondInterceptor;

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
        // The V line's environment (EnvConfigManager: web/TCP/OSS settings) is set by EnvSwitcher.
        EnvSwitcher.instance.applyDefaults();
        // The page stack that presenters and push handlers read (foreground activity, stack top).
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.INSTANCE);
        // The V line's file uploads (FileUploadManager: trip recordings, photos) go to the same gateway, with the token.
        VenusHttpClientHelper.Companion.getInstance().putBuilder(VenusHttpClientHelper.KEY_FILE,
                new VenusHttpClient.Builder(this, EnvConfigManager.INSTANCE.getBaseUrl()).setMoshi(MoshiFactory.INSTANCE.build())
                        .addInterceptor(new FileUploadInterceptor()));
        // The V line's API clients (update, report, OSS) take their builder from VenusHttpClientHelper, which
        // asks the Application to register it; the same common headers, token and signature as the S client.
        VenusHttpClientHelper.Companion.getInstance().putBuilder(VenusHttpClientHelper.KEY_BASE,
                new VenusHttpClient.Builder(this, EnvConfigManager.INSTANCE.getBaseUrl()).setMoshi(MoshiFactory.INSTANCE.build())
                        .addInterceptor(new FirstInterceptor()).addInterceptor(new SecondInterceptor()));
    }
}
