/*
 * Hosts the Baidu turn-by-turn navigation view in its own activity. onCreate sets up a see-through
 * status bar and gets the route guide manager. It then creates the navigation view with an option
 * bundle, registers listeners and makes the view the content, or finishes if no view comes back.
 * The start, resume, pause, stop, configuration and destroy callbacks forward to the manager, and
 * onDestroy then clears both references. Each method first lets a Robust patch redirect take over.
 */
package com.dorrenor.module.map.ui.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.bralevex.library.log.navilistener.NaviListener;
import com.bralevex.library.log.navilistener.NaviViewListener;
import com.bralevex.library.log.navilistener.RouteGuideListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationActivity extends AppCompatActivity {

    // Robust hot-patch redirect
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Returned by the route guide manager in onCreate; a null result ends the activity.
     */
    public View naviView;
    /**
     * Assigned in onCreate and cleared in onDestroy; the callbacks between them use it without a
     * null check.
     */
    public IBNRouteGuideManager routeGuideManager;
    public IBNRouteGuideManager.OnNavigationListener naviListener;
    public Logger logger = LoggerFactory.getLogger("NavigationFragment");
    /**
     * Nothing in this class changes it after the constructor; setupFullScreen reads it to pick
     * dark status bar icons.
     */
    public IBNaviListener.DayNightMode dayNightMode;

    public NavigationActivity() {
        this.dayNightMode = IBNaviListener.DayNightMode.DAY;
    }

    public final void initNaviListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.initTtsListener();
        // Requires routeGuideManager, so this must run after it is fetched in onCreate.
        routeGuideManager.setNaviListener(new NaviListener());
        routeGuideManager.setNaviViewListener(new NaviViewListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onNaviBackClick() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2211, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the listener's base behaviour, then closes this screen.
                super.onNaviBackClick();
                NavigationActivity.this.finish();
            }
        });
    }

    public final void initTtsListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.logger.info("initTTSListener");
    }

    public final boolean setupFullScreen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2208, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else {
            boolean ret = false;
            // Below API 21 nothing is changed and false is returned, which onCreate passes to the
            // SDK as is_support_full_screen.
            if (Build.VERSION.SDK_INT >= 21) {
                ret = true;
                Window window = this.getWindow();
                int value;
                if (Build.VERSION.SDK_INT < 23) {
                    // Below API 23 the status bar gets black at alpha 45 of 255 (about 18%); from
                    // API 23 it is fully transparent.
                    value = Color.argb(45, 0, 0, 0);
                } else {
                    value = 0;
                }

                window.setStatusBarColor(value);
                if (Build.VERSION.SDK_INT >= 23) {
                    // layout stable | layout fullscreen
                    window.getDecorView().setSystemUiVisibility(1280);
                    // Reads the flags back so the light-bar bit is added to them: 1280 | 8192 =
                    // 9472 in day mode.
                    int visibility = window.getDecorView().getSystemUiVisibility();
                    value = visibility;
                    if (this.dayNightMode == IBNaviListener.DayNightMode.DAY) {
                        // light status bar icons in day mode
                        value = visibility | 8192;
                    }

                    window.getDecorView().setSystemUiVisibility(value);
                } else {
                    window.getDecorView().setSystemUiVisibility(1280);
                }

                // draws system bar backgrounds
                window.addFlags(Integer.MIN_VALUE);
            }

            // True only when the status bar was changed above.
            return ret;
        }
    }

    public final void uninitTtsListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.logger.info("uninitTTSListener");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, patchRedirect, false, 2207, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Forwards the change so the navigation view can adapt to it.
        routeGuideManager.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2199, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The full-screen result must be known before the option bundle is built.
        boolean isSupportFullscreen = this.setupFullScreen();
        Bundle naviBundle = new Bundle();
        naviBundle.putBoolean("is_support_full_screen", isSupportFullscreen);
        this.routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        naviBundle.putBoolean("is_realnavi", true);
        this.naviListener = new RouteGuideListener(this.routeGuideManager);
        // The manager builds the navigation view from the options and reports guidance events to
        // naviListener.
        this.naviView = this.routeGuideManager.onCreate(this, this.naviListener, null, naviBundle);
        // Shows main/auxiliary road and bridge choices during guidance.
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setShowMainAuxiliaryOrBridge(true);
        this.initNaviListeners();
        // Listeners are already registered by this point even when the activity is about to
        // finish.
        if (this.naviView == null) {
            this.finish();
        } else {
            this.setContentView(this.naviView);
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The manager is torn down first, then the references are dropped so the view and manager
        // can be collected.
        this.routeGuideManager.onDestroy(false);
        this.uninitTtsListener();
        this.naviView = null;
        this.routeGuideManager = null;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Each lifecycle callback passes the same event on to the manager after the base class
        // handles it.
        this.routeGuideManager.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        this.routeGuideManager.onResume();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        this.routeGuideManager.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        this.routeGuideManager.onStop();
    }
}
