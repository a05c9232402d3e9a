/*
 * Singleton that sets up the Baidu navigation SDK and starts navigation from a planned route.
 * init2 stores the log flag and Context, prepares a cache directory, then initializes the SDK with
 * it. TTS, log output and VDR are switched on only in the init success callback. planRoute checks
 * the node list, applies guidance settings taken from the saved NavConfig, shows a loading dialog
 * and asks the SDK to plan. A main-looper handler reacts to the planning messages, posting
 * StartNavigationEvent when navigation can begin. init2 must run first, because prepareCacheDir
 * and the SDK init read the stored Context.
 */
package com.bralevex.library.log.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNOuterSettingManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.dorrenor.module.basecommon.config.NavConfig;
import com.dorrenor.module.basecommon.config.NavMode;
import com.dorrenor.module.rpc.event.StartNavigationEvent;
import com.bralevex.library.baselibrary.base.BaseActivity;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.log.navilistener.NaviTtsCallback;
import com.dorrenor.module.common.utils.ToastUtils;
import com.bralevex.library.util.file.FileHelper;
import com.bralevex.library.util.storage.SPUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NavigationPresenter {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference
     * before construction completes.
     */
    private static volatile NavigationPresenter instance;
    private Context context;
    /**
     * Set by prepareCacheDir and returned by getCacheDir; it is null until a directory has been
     * resolved.
     */
    private String navDirectory;
    private boolean outLogEnabled;

    private NavigationPresenter() {
    }

    private void applyNavSettings() {
        //设置导航样式模式
        NavConfig navConfig = SPUtil.INSTANCE.getObject("nav_setting_config", NavConfig.class);
        // No saved config means AUTO here and AUTO again in resolvedMode, which gives day/night
        // mode 1.
        NavMode mode = navConfig == null ? NavMode.AUTO : navConfig.getNavMode();
        BaiduNaviManagerFactory.getCommonSettingManager().setMultiRouteEnable(false);
        IBNOuterSettingManager.IBNProfessionalNaviSetting settings = BaiduNaviManagerFactory.getProfessionalNaviSettingManager();
        settings.setGuideViewMode(1);
        // A resolved DAY maps to 2 and NIGHT to 3 below; every other value, including AUTO, maps
        // to 1.
        NavMode resolvedMode = navConfig != null ? navConfig.resolveNavMode(mode) : NavMode.AUTO;
        //白天为2，夜间为3，其余为1
        int dayNightMode;
        switch (resolvedMode) {
            case DAY:
                dayNightMode = 2;
                break;
            case NIGHT:
                dayNightMode = 3;
                break;
            default:
                dayNightMode = 1;
                break;
        }
        settings.setDayNightMode(dayNightMode);
        settings.setFullViewMode(1);
        settings.setAutoScale(true);
        settings.setShowCarLogoToEndRedLine(true);
        settings.setShowRoadEnlargeView(true);
        settings.setIsAutoQuitWhenArrived(true);//到达目的地自动退出导航
        settings.setRealRoadCondition(true);
        settings.setShowMainAuxiliaryOrBridge(true);//主路/辅路立交高架桥显示
        settings.enableRouteSort(false);
        settings.enableRouteSearch(false);
        settings.enableBottomBarOpen(false);
        settings.enableMoreSettings(false);
        settings.setStartByFullView(true);
        settings.setYawSoundEnable(true);
    }

    private void initBaiduNavi() {
        // A second init2 reaches this point again, but an already-initialized SDK returns early,
        // so the listener and TTS setup run at most once per successful init.
        boolean isInitSuccess = BaiduNaviManagerFactory.getBaiduNaviManager().isInited();
        if (isInitSuccess) {
            LogUtil.i("NavigationPresenter", "BaiduNaviManagerFactory isInited ");
            return;
        }

        // The SDK gets the directory chosen by prepareCacheDir and the same subfolder name that
        // was created under it.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(context, getCacheDir(), "skio_navigation_cache", new IBaiduNaviManager.INaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                LogUtil.i("NavigationPresenter", "onAuthResult,status = " + status + ",msg = " + msg);
            }

            @Override
            public void initStart() {
                LogUtil.i("NavigationPresenter", "initStart");
            }

            @Override
            public void initSuccess() {
                LogUtil.i("NavigationPresenter", "initSuccess");
                // 初始化tts
                initTts();
                // 设置是否输出日志
                BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(outLogEnabled);
                // 开启VDR
                BaiduNaviManagerFactory.getBaiduNaviManager().setVdrEnable(true);
            }

            @Override
            public void initFailed(int errCode) {
                LogUtil.i("NavigationPresenter", "initFailed, errCode = ", errCode);
            }

        });
    }

    public static NavigationPresenter getInstance() {
        if (instance == null) {
            synchronized (NavigationPresenter.class) {
                if (instance == null) {
                    instance = new NavigationPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * Uses the app-specific external "navi" directory when external storage is mounted, otherwise
     * the internal files directory. It returns false when that directory is null or when creating
     * the subfolder throws. navDirectory is assigned before the subfolder is made.
     */
    private boolean prepareCacheDir() {
        File extDir;
        if (FileHelper.isExternalStorageMounted()) {
            extDir = context.getExternalFilesDir("navi");
        } else {
            extDir = context.getFilesDir();
        }
        if (extDir != null) {
            navDirectory = extDir.getAbsolutePath();
        } else {
            return false;
        }

        File file = new File(extDir, "skio_navigation_cache");
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                LogUtil.e(e);
                return false;
            }
        }

        return true;
    }

    private void initTts(){
        LogUtil.i("NavigationPresenter", "initTTS");
        // 初始化tts
        BaiduNaviManagerFactory.getTTSManager().initTTS(new NaviTtsCallback());
    }


    /**
     * Entry point for setup: it stores the Context that prepareCacheDir and the SDK init read, and
     * the SDK is initialized only when the directory step succeeds.
     */
    public void init2(boolean outLogEnabled, Context context) {
        this.outLogEnabled = outLogEnabled;
        this.context = context;
        LogUtil.i("NavigationPresenter", "initNavigation");
        boolean isInitSuccess = prepareCacheDir();
        if (isInitSuccess) {
            LogUtil.i("NavigationPresenter", "dir is inited , initNavi");
            initBaiduNavi();
        } else {
            LogUtil.i("NavigationPresenter", "init dir is failed ,can not  initNavi");
        }
    }

    public void stopLocation() {
        BaiduNaviManagerFactory.getBaiduNaviManager().stopLocationMonitor();
    }

    public void planRoute(BaseActivity activity, List<BNRoutePlanNode> nodeList, String plateNumber) {
        LogUtil.i("NavigationPresenter", "routePlanToNavi");
        // A route needs at least a start and an end node; anything less shows a toast and returns
        // before any setting or dialog is touched.
        if (nodeList == null || nodeList.size() < 2) {
            LogUtil.i("NavigationPresenter", "list is empty or size<2");
            ToastUtils.show(activity, "请输入起点终点");
            return;
        }
        // A null or empty plate number skips the car number call entirely.
        if (!TextUtils.isEmpty(plateNumber)) {
            BaiduNaviManagerFactory.getCommonSettingManager().setCarNum(activity, plateNumber);
        }
        // Settings are applied before every plan, so a changed saved config takes effect on the
        // next route.
        applyNavSettings();
        // This dialog is dismissed only by the handler below, on message 1003 or 8000.
        activity.showLoadingDialog();
        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(nodeList,
                1, null, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1000:
                                //算路开始
                                LogUtil.i("NavigationPresenter", "算路开始");
                                break;
                            case 1002:
                                //算路成功
                                LogUtil.i("NavigationPresenter", "算路成功");
                                break;
                            case 1003:
                                //算路失败
                                LogUtil.i("NavigationPresenter", "算路失败");
                                ToastUtils.show(activity, "规划导航路径失败");
                                activity.dismissLoading();
                                break;
                            // 8000, rather than 1002, ends loading; the start of navigation is
                            // announced through EventBus for other components to handle.
                            case 8000:
                                // 算路成功，准备进入导航
                                LogUtil.i("NavigationPresenter", "算路成功准备进入导航");
                                EventBus.getDefault().post(new StartNavigationEvent());
                                activity.dismissLoading();
                                break;
                            default:
                                break;
                        }
                    }
                });

    }

    public String getCacheDir() {
        return navDirectory;
    }
}
