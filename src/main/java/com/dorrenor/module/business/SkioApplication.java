/*
 * An Application subclass that sets up app-wide services when the process starts. In order, it
 * sets HTTP error texts, starts Koin, registers activity lifecycle callbacks and the EventBus
 * handler, installs the update dialog and initializes third-party SDKs. The crash handler goes in
 * last. Manifest metadata is copied into BuildInfoCacheModel before a background thread starts,
 * and that thread reads the Umeng key from the cache. Routing and Baidu Map are set up on the main
 * thread, while speech and Umeng run on the background thread.
 */
package com.dorrenor.module.business;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import cn.dorrenor.ldcx.app.RouteTables;
import cn.dorrenor.library.http.util.SkioHttpLocaleConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dalterio.sdk.safetyguard.ActivityTracker;
import com.dalterio.sdk.safetyguard.ui.SafetyActivity;
import com.dorrenor.module.basecommon.config.BuildInfoKeys;
import com.bralevex.library.baselibrary.crash.CrashHandler;
import com.dorrenor.module.basecommon.base.BaseApplication;
import com.bralevex.library.baselibrary.cache.BuildInfoCacheModel;
import com.dorrenor.module.business.di.App_moduleKt;
import org.koin.android.ext.android.ComponentCallbacksExtKt;
import com.dorrenor.module.business.presenters.EventsHandler;
import com.bralevex.library.appupdate.AppUpdate;
import com.dorrenor.module.business.ui.dialog.UpdateDialogTask;
import com.dorrenor.module.business.toptip.TopTipActivityLifecycle;
import com.dorrenor.module.business.ui.CheckIgnoreBatteryActivity;
import com.dorrenor.module.business.ui.SplashActivity;
import com.dorrenor.module.ttsmodule.SpeechManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SkioApplication extends BaseApplication {
    public Logger logger = LoggerFactory.getLogger("SkioApplication");

    @Override
    public void onCreate() {
        // The superclass setup runs before any of the steps below.
        super.onCreate();
        initLegacyFeatures();
        initUnusedFeatures();

        configureHttpMessages();
        // Koin starts here with the module list from App_moduleKt.
        ComponentCallbacksExtKt.startKoin(this, this, App_moduleKt.getModules());

        registerActivityLifecycleCallbacks(new TopTipActivityLifecycle());
        registerActivityWhitelist();
        // A single EventBus subscriber, EventsHandler.INSTANCE, is registered here for the whole
        // application.
        EventBus.getDefault().register(EventsHandler.INSTANCE);
        // The update check's dialog (AppUpdate: check -> dialog -> download -> install).
        AppUpdate.instance().initDialogTask(new UpdateDialogTask());

        initBackgroundTasks();
        // 处理全局异常
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /**
     * 其他三方SDK的初始化
     */
    public final void initBackgroundTasks() {
        // This must run before the thread starts, because initUmeng reads its key from the cache
        // this call fills.
        logThirdPartyKeys();
        initRouter();
        initBaiduMap();

        new Thread(() -> {
            // 设置线程的优先级，不与主线程争抢资源
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            SpeechManager.INSTANCE.init(SkioApplication.this);
            initUmengOnThread(SkioApplication.this);
        }).start();
    }


    public final void initLegacyFeatures() {
    }

    public final void initUnusedFeatures() {
    }
    /**
     * 初始化路由框架。
     */
    public final void initRouter() {
        // The route tables are registered before ARouter.init, so they are in place when the
        // router initializes.
        RouteTables.register();
        ARouter.init(this);
    }

    /**
     * 初始化百度地图SDK，坐标系使用GCJ02。
     */
    public final void initBaiduMap() {
        // The catch keeps a map SDK failure from aborting onCreate; it only prints the stack
        // trace.
        try {
            SDKInitializer.initialize(this);
            SDKInitializer.setCoordType(CoordType.GCJ02);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void configureHttpMessages() {
        // Both socket timeouts and SSL handshake failures show the same message to the user.
        SkioHttpLocaleConfig.INSTANCE.setSocketTimeoutException("网络连接异常，请重试");
        SkioHttpLocaleConfig.INSTANCE.setSslHandshakeException("网络连接异常，请重试");
    }

    public final void registerActivityWhitelist() {
        // The three names go in before the tracker is registered, so it already holds them when
        // the first activity callback arrives.
        ActivityTracker.getInstance().excludeActivity(SplashActivity.class.getName());
        ActivityTracker.getInstance().excludeActivity(SafetyActivity.class.getName());
        ActivityTracker.getInstance().excludeActivity(CheckIgnoreBatteryActivity.class.getName());
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }
    /**
     * 打印第三方的KEY，
     */
    public final void logThirdPartyKeys() {
        try {
            // GET_META_DATA is required, or metaData would not be filled in.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Set<String> keys = applicationInfo.metaData.keySet();
            // A LinkedHashMap keeps the entries in the metadata's key iteration order.
            Map<String, String> buildInKeyMap = new LinkedHashMap<>();
            for (String key : keys) {
                // String.valueOf turns non-string metadata such as ints or booleans into text.
                String value = String.valueOf(applicationInfo.metaData.get(key));

                buildInKeyMap.put(key, value);

            }
            if (buildInKeyMap.isEmpty()) {
                logger.error("apk打包三方KEY信息为空");
            } else {
                // Only the key names are logged, never the values.
                logger.error(buildInKeyMap.keySet().toString());
            }
            // The cache is filled even when the map is empty.
            BuildInfoCacheModel.getInstance().initBuildInfo(buildInKeyMap);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A static wrapper that the background thread's lambda calls.
     */
    public static final void initUmengOnThread(SkioApplication app) {
        app.initUmeng();
    }

    public final void initUmeng() {
        // The Umeng app key is looked up in the cache under the name from BuildInfoKeys. The
        // channel is "DEFAULT", the device type is phone and the push secret is null.
        UMConfigure.init(this, BuildInfoCacheModel.getInstance().getBuildInfo(BuildInfoKeys.getUmengKeyName()), "DEFAULT", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Page statistics are collected automatically.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
