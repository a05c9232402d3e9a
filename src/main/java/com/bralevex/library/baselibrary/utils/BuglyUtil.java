/*
 * Wraps the Bugly CrashReport SDK. init builds a UserStrategy from the app version, the package
 * name and whether this is the main process. It registers a callback that attaches user, screen,
 * network and build details to each crash, starts reporting, and then sets the user id. The other
 * helpers forward to CrashReport; all of them except testJavaCrash and setDriverNo catch
 * exceptions and only log them.
 */
package com.bralevex.library.baselibrary.utils;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.bralevex.library.baselibrary.constants.GlobalConstant;
import com.dorrenor.module.basecommon.entity.UserEntity;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.util.app.AppHelper;
import com.bralevex.library.util.device.NetworkUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class BuglyUtil {

    public static void init(Application application, int env, String buildType, String gitBranchName) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setAppVersion(AppHelper.getVersionName(application));
        strategy.setAppPackageName(AppHelper.getPackageName(application));
        // The upload flag is true only when this code runs in the main process.
        strategy.setUploadProcess(AppHelper.isMainProcess(application));
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage, String errorStack) {
                // LinkedHashMap keeps the keys below in the order they are put, so the report
                // lists them in that order.
                Map<String, String> map = new LinkedHashMap<>();
                // The user is read from the cache each time a crash is handled, so the values
                // reflect the user at crash time, not at init.
                UserEntity user = CacheModel.Companion.getInstance().getUser();
                String driverNo = user.getDriverNo();
                // TextUtils.isEmpty covers both null and "", and either case is reported as "0",
                // so the driver key is always present.
                if (TextUtils.isEmpty(driverNo)) {
                    map.put("【driverNo】", "0");
                } else {
                    map.put("【driverNo】", driverNo);
                }
                map.put("【phoneNum】", user.getPhone());
                map.put("【screenInfo】", "width: " + ScreenUtils.getScreenWidth() + ", height: " + ScreenUtils.getScreenHeight() + ", density: " + ScreenUtils.getScreenDensity());
                map.put("【networkType】", NetworkUtil.getConnectedTypeName(application));
                // Concatenating with "" turns the int into text, e.g. env 2 becomes "2".
                map.put("【ENV】", env + "");
                map.put("【BUILD_TYPE】", buildType);
                map.put("【gitBranchName】", gitBranchName);
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // Every crash gets the same fixed extra bytes; if encoding throws, null is
                    // returned and no extra data is attached.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });
        // The strategy and its callback must be fully configured before this call, because they
        // are handed over here.
        CrashReport.initCrashReport(application, strategy);
        // Runs after initialization so that the user id is set on an initialized CrashReport; it
        // does nothing when no driver number is cached.
        setDriverNo();
    }

    /**
     * 设置userid
     */
    public static void setDriverNo() {
        UserEntity user = CacheModel.Companion.getInstance().getUser();
        String driverNo = user.getDriverNo();
        // An empty or null driver number skips the call and leaves any earlier user id as it was.
        if (!TextUtils.isEmpty(driverNo)) {
            CrashReport.setUserId(driverNo);
        }
    }

    public static void postCatchedException(String content) {
        // Wraps the text in a new Exception so that it follows the same logged and guarded path as
        // a throwable.
        postCatchedException(new Exception(content));
    }

    public static void postCatchedException(Throwable throwable) {
        // The error is logged locally first, so it stays in the log even if posting to Bugly
        // fails.
        LogUtil.e("postCatchedException-origin", throwable);
        try {
            CrashReport.postCatchedException(throwable);
        } catch (Exception e) {
            LogUtil.e("postCatchedException-ex", e);
        }
    }

    public static void startCrashReport() {
        try {
            CrashReport.startCrashReport();
        } catch (Exception e) {
            LogUtil.e("startCrashReport", e);
        }
    }

    public static void putUserData(String key, String value) {
        try {
            // Uses GlobalConstant.appContext instead of a passed context, so it relies on that
            // field having been set.
            CrashReport.putUserData(GlobalConstant.appContext, key, value);
        } catch (Exception e) {
            LogUtil.e("putUserData", e);
        }
    }

    public static void closeCrashReport() {
        try {
            CrashReport.closeCrashReport();
        } catch (Exception e) {
            LogUtil.e("closeCrashReport", e);
        }
    }

    public static void closeAll() {
        try {
            CrashReport.closeBugly();
        } catch (Exception e) {
            LogUtil.e("closeAll", e);
        }
    }

    public static void testJavaCrash() {
        // This call is not wrapped in try/catch, so the test crash raised by Bugly reaches the
        // app.
        CrashReport.testJavaCrash();
    }
}
