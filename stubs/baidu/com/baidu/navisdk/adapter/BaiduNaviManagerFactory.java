// Stand-in for the Baidu navigation SDK (not served by any registry): the navigation managers.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The managers keep the settings they are given; init calls its listener back at once (start, auth,
 * success); route planning answers through the caller's Handler; the guidance screen is an empty
 * view that ends when told to quit.
 */
public final class BaiduNaviManagerFactory {
    private static final NaviManager NAVI = new NaviManager();
    private static final RoutePlanManager ROUTE_PLAN = new RoutePlanManager();
    private static final RouteGuideManager ROUTE_GUIDE = new RouteGuideManager();
    private static final TtsManager TTS = new TtsManager();
    private static final CommonSetting COMMON_SETTING = new CommonSetting();
    private static final ProfessionalSetting PROFESSIONAL_SETTING = new ProfessionalSetting();

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS;
    }

    public static IBNOuterSettingManager.IBNCommonSetting getCommonSettingManager() {
        return COMMON_SETTING;
    }

    public static IBNOuterSettingManager.IBNProfessionalNaviSetting getProfessionalNaviSettingManager() {
        return PROFESSIONAL_SETTING;
    }

    private static final class NaviManager implements IBaiduNaviManager {
        volatile boolean inited;
        boolean outLog;
        boolean vdr;
        boolean locationMonitor;

        @Override
        public void init(Context context, String rootPath, String appFolderName, INaviInitListener listener) {
            if (listener != null) {
                listener.initStart();
            }
            if (context == null || rootPath == null) {
                if (listener != null) {
                    listener.initFailed(-1);
                }
                return;
            }
            inited = true;
            locationMonitor = true;
            if (listener != null) {
                listener.onAuthResult(0, "stand-in: no key check");
                listener.initSuccess();
            }
        }

        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void enableOutLog(boolean enable) {
            outLog = enable;
        }

        @Override
        public void setVdrEnable(boolean enable) {
            vdr = enable;
        }

        @Override
        public void stopLocationMonitor() {
            locationMonitor = false;
        }
    }

    private static final class RoutePlanManager implements IBNRoutePlanManager {
        @Override
        public void routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            if (handler == null) {
                return;
            }
            handler.sendEmptyMessage(1000);
            // Only the count of nodes is checked here: their coordinates, the preference and the
            // extras are ignored, and the success messages are sent at once, whereas the real SDK
            // reports success only after it has planned a road route.
            if (!NAVI.inited || nodes == null || nodes.size() < 2) {
                handler.sendEmptyMessage(1003);
                return;
            }
            handler.sendEmptyMessage(1002);
            handler.sendEmptyMessage(8000);
        }
    }

    private static final class RouteGuideManager implements IBNRouteGuideManager {
        private OnNavigationListener navigationListener;
        private IBNaviListener naviListener;
        private IBNaviViewListener naviViewListener;

        @Override
        public View onCreate(Activity activity, OnNavigationListener listener, Object customConfig, Bundle extras) {
            navigationListener = listener;
            return new FrameLayout(activity);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean isQuit) {
            navigationListener = null;
            naviListener = null;
            naviViewListener = null;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void setNaviListener(IBNaviListener listener) {
            // The listener is only kept. This stub never calls it, so guidance updates such as
            // remaining distance or arrival never reach the app, unlike the real SDK during
            // guidance.
            naviListener = listener;
        }

        @Override
        public void setNaviViewListener(IBNaviViewListener listener) {
            naviViewListener = listener;
        }

        @Override
        public void forceQuitNaviWithoutDialog() {
            OnNavigationListener listener = navigationListener;
            navigationListener = null;
            if (listener != null) {
                listener.onNaviGuideEnd();
            }
        }
    }

    private static final class TtsManager implements IBNTTSManager {
        IBNOuterTTSPlayerCallback callback;

        @Override
        public void initTTS(IBNOuterTTSPlayerCallback callback) {
            this.callback = callback;
        }
    }

    private static final class CommonSetting implements IBNOuterSettingManager.IBNCommonSetting {
        String carNum;
        boolean multiRoute = true;

        @Override
        public void setCarNum(Context context, String carNum) {
            this.carNum = carNum;
        }

        @Override
        public void setMultiRouteEnable(boolean enable) {
            multiRoute = enable;
        }
    }

    private static final class ProfessionalSetting implements IBNOuterSettingManager.IBNProfessionalNaviSetting {
        /**
         * Settings are only recorded here by name. The empty guidance view never reads them,
         * whereas the real SDK applies them to its guidance screen.
         */
        final Map<String, Object> values = new HashMap<>();

        @Override
        public void setGuideViewMode(int mode) {
            values.put("guideViewMode", mode);
        }

        @Override
        public void setDayNightMode(int mode) {
            values.put("dayNightMode", mode);
        }

        @Override
        public void setFullViewMode(int mode) {
            values.put("fullViewMode", mode);
        }

        @Override
        public void setAutoScale(boolean enable) {
            values.put("autoScale", enable);
        }

        @Override
        public void setShowCarLogoToEndRedLine(boolean show) {
            values.put("showCarLogoToEndRedLine", show);
        }

        @Override
        public void setShowRoadEnlargeView(boolean show) {
            values.put("showRoadEnlargeView", show);
        }

        @Override
        public void setIsAutoQuitWhenArrived(boolean autoQuit) {
            values.put("autoQuitWhenArrived", autoQuit);
        }

        @Override
        public void setRealRoadCondition(boolean show) {
            values.put("realRoadCondition", show);
        }

        @Override
        public void setShowMainAuxiliaryOrBridge(boolean show) {
            values.put("showMainAuxiliaryOrBridge", show);
        }

        @Override
        public void enableRouteSort(boolean enable) {
            values.put("routeSort", enable);
        }

        @Override
        public void enableRouteSearch(boolean enable) {
            values.put("routeSearch", enable);
        }

        @Override
        public void enableBottomBarOpen(boolean enable) {
            values.put("bottomBarOpen", enable);
        }

        @Override
        public void enableMoreSettings(boolean enable) {
            values.put("moreSettings", enable);
        }

        @Override
        public void setStartByFullView(boolean fullView) {
            values.put("startByFullView", fullView);
        }

        @Override
        public void setYawSoundEnable(boolean enable) {
            values.put("yawSound", enable);
        }
    }
}
