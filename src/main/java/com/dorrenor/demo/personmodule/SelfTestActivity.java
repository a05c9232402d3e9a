/*
 * Runs a self-test screen with four status rows: Wi-Fi, location, account and account on work.
 * initView builds a SelfTestPresenter with a handler and this activity and calls startChecks. It
 * starts the Lottie animation and startSelfTest only once the animation composition has loaded.
 * showPending, showChecking, showPassed and showError each take a row code from 0 to 3 and restyle
 * just that row; the retry button is shown or hidden through its own methods. The go-to-main and
 * check-again buttons use aspect-wrapped listeners that read selfTestPresenter and lottieView
 * directly.
 */
package com.dorrenor.demo.personmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrenor.module.basecommon.base.BaseKoinActivity;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.log.withdraw.SelfTestPresenter;
import com.dorrenor.module.util.screen.ScreenUtils2;
import com.dorrenor.module.common.utils.ToastUtils;
import app.core.module.common.util.location.LocationChecker;
import app.core.module.common.util.click.SingleClickListener;

import java.lang.ref.WeakReference;

/**
 * Reachable through the /person/selftest route and also through the static start method.
 */
@Route(path = "/person/selftest")
public class SelfTestActivity extends BaseKoinActivity {

    SelfTestPresenter selfTestPresenter;
    LottieAnimationView lottieView;
    private ImageView backButton;
    private TextView wifiStatus;
    private TextView goWifi;
    private TextView locationStatus;
    private TextView goLocation;
    private TextView accountStatus;
    private TextView accountOnWork;
    private TextView goMain;
    private Button checkAgainButton;
    /**
     * Gray marks pending and in-progress rows, green marks passed rows and red marks failed rows.
     */
    int grayColor = Color.rgb(153, 153, 153);
    int greenColor = Color.rgb(11, 161, 148);
    int redColor = Color.rgb(255, 59, 48);
    protected Handler handler ;

    /**
     * Row codes are 0 for Wi-Fi, 1 for location, 2 for account and 3 for account on work; any
     * other value changes nothing. For example, showError(1) turns the location row red, adds the
     * error icon and reveals the go-location button; code 2 has no action button to reveal.
     */
    public void showError(int type){
        Drawable right = getDrawable(R.drawable.self_test_error);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here from its
        // minimum size; without this the icon would not appear.
        right.setBounds(0,0,right.getMinimumWidth(),right.getMinimumHeight());
        if (type==0){
            wifiStatus.setText("检测异常");
            wifiStatus.setCompoundDrawables(null,null,right,null);
            wifiStatus.setTextColor(redColor);
            goWifi.setVisibility(View.VISIBLE);
        }
        if (type==1){

            locationStatus.setText("检测异常");
            locationStatus.setCompoundDrawables(null,null,right,null);
            locationStatus.setTextColor(redColor);
            goLocation.setVisibility(View.VISIBLE);
        }
        if (type==2){
            accountStatus.setText("检测异常");
            accountStatus.setCompoundDrawables(null,null,right,null);
            accountStatus.setTextColor(redColor);
        }
        if (type==3){
            accountOnWork.setText("检测异常");
            accountOnWork.setCompoundDrawables(null,null,right,null);
            accountOnWork.setTextColor(redColor);
            goMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the icon, grays the text and hides the row's action button, so a row that had failed
     * loses its shortcut while it is being rechecked.
     */
    public void showChecking(int type){

        if (type==0){
            wifiStatus.setText("检测中...");
            wifiStatus.setCompoundDrawables(null,null,null,null);
            wifiStatus.setTextColor(grayColor);
            goWifi.setVisibility(View.GONE);
        }

        if (type==1){
            locationStatus.setText("检测中...");
            locationStatus.setCompoundDrawables(null,null,null,null);
            locationStatus.setTextColor(grayColor);
            goLocation.setVisibility(View.GONE);
        }
        if (type==2){
            accountStatus.setText("检测中...");
            accountStatus.setCompoundDrawables(null,null,null,null);
            accountStatus.setTextColor(grayColor);
        }
        if (type==3){
            accountOnWork.setText("检测中...");
            accountOnWork.setCompoundDrawables(null,null,null,null);
            accountOnWork.setTextColor(grayColor);
            goMain.setVisibility(View.GONE);
        }
    }

    /**
     * Same styling as showChecking, but with the waiting label.
     */
    public void showPending(int type){
        if (type==0){
            wifiStatus.setText("待检测");
            wifiStatus.setCompoundDrawables(null,null,null,null);
            wifiStatus.setTextColor(grayColor);
            goWifi.setVisibility(View.GONE);
        }

        if (type==1){
            locationStatus.setText("待检测");
            locationStatus.setCompoundDrawables(null,null,null,null);
            locationStatus.setTextColor(grayColor);
            goLocation.setVisibility(View.GONE);
        }
        if (type==2){
            accountStatus.setText("待检测");
            accountStatus.setCompoundDrawables(null,null,null,null);
            accountStatus.setTextColor(grayColor);
        }
        if (type==3){
            accountOnWork.setText("待检测");
            accountOnWork.setCompoundDrawables(null,null,null,null);
            accountOnWork.setTextColor(grayColor);
            goMain.setVisibility(View.GONE);
        }
    }

    public void playAnimation(){
        lottieView.cancelAnimation();
    }
    @Override
    public int getLayoutId() {
        return R.layout.self_test_activity;
    }

    @Override
    public void initView() {
        // The handler and the presenter must exist before startChecks and before the composition
        // listener below calls into the presenter.
        handler = new SelfTestHandler(this);
        // Because the layout is full screen, the header is padded by the status bar height so it
        // sits below the status bar.
        findViewById(R.id.heade).setPadding(0, ScreenUtils2.Companion.getStatusBarHeight((Context) this),0,0);
        selfTestPresenter = new SelfTestPresenter(getSkioApi(),handler,this);
        backButton = findViewById(R.id.iv_back);
        lottieView = findViewById(R.id.lottieview);
        wifiStatus = findViewById(R.id.wifi_status);
        goWifi = findViewById(R.id.go_wifi);
        locationStatus = findViewById(R.id.location_status);
        goLocation = findViewById(R.id.go_location);
        accountStatus = findViewById(R.id.account_status);
        accountOnWork = findViewById(R.id.account_on_work);
        goMain = findViewById(R.id.go_main);
        checkAgainButton = findViewById(R.id.btn_check_again);
        // Playback is capped at frame 90 instead of the composition's last frame.
        lottieView.setMaxFrame(90);
        selfTestPresenter.startChecks();
        // startSelfTest waits for the composition to load so that the animation and the checks
        // begin together; if it never loads, only startChecks has run.
        lottieView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                LogUtil.i("SelfTestActivity", "onCompositionLoaded");
                lottieView.playAnimation();
                selfTestPresenter.startSelfTest();
            }
        });
        // When a navigation bar is present, the bottom padding keeps the button area above it.
        if (ScreenUtils2.Companion.hasNavigationBar(this)){
            findViewById(R.id.btn_root).setPadding(0,0,0,ScreenUtils2.Companion.getNavigationBarHeight(this));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    static class SelfTestHandler extends Handler{
        public SelfTestHandler(SelfTestActivity activity){
            WeakReference<SelfTestActivity> mActivity = new WeakReference<>(activity);
        }
    }

    @Override
    public void registerListener() {
        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                finish();
            }
        });

        goWifi.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                try {
                    // Opens the general system settings screen; if this throws, the exception is
                    // caught and a toast is shown.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }catch (Exception e){
                    ToastUtils.show(SelfTestActivity.this, "请连接网络，否则无法正常使用功能");
                }
            }
        });

        goLocation.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                LocationChecker manuallyPermission = new LocationChecker();
                 // A false result from openLocationSettings leads to a toast asking the user to
                 // turn on location services.
                 boolean result = manuallyPermission.openLocationSettings(SelfTestActivity.this);
                 if (!result){
                     ToastUtils.show(SelfTestActivity.this, "请开启位置服务，否则无法正常使用功能");
                 }
            }
        });

        //主页按钮点击事件
        goMain.setOnClickListener(new GotoMainClickListener(this));
        //重新检测按钮点击事件
        checkAgainButton.setOnClickListener(new RecheckClickListener(this));
    }

    public static void start(Context context){
        Intent intent = new Intent(context,SelfTestActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the same row codes as showError. For example, showPassed(3) turns the account-on-work
     * row green, adds the ok icon and hides the go-main button.
     */
    public void showPassed(int type){
        Drawable right = getDrawable(R.drawable.self_test_ok);
        right.setBounds(0,0,right.getMinimumWidth(),right.getMinimumHeight());
        if (type==0){
            wifiStatus.setText("检测正常");
            wifiStatus.setCompoundDrawables(null,null,right,null);
            wifiStatus.setTextColor(greenColor);
            goWifi.setVisibility(View.GONE);
        }

        if (type==1){
            locationStatus.setText("检测正常");
            locationStatus.setCompoundDrawables(null,null,right,null);
            locationStatus.setTextColor(greenColor);
            goLocation.setVisibility(View.GONE);
        }
        if (type==2){
            accountStatus.setText("检测正常");
            accountStatus.setCompoundDrawables(null,null,right,null);
            accountStatus.setTextColor(greenColor);
        }
        if (type==3){
            accountOnWork.setText("检测正常");
            accountOnWork.setCompoundDrawables(null,null,right,null);
            accountOnWork.setTextColor(greenColor);
            goMain.setVisibility(View.GONE);
        }
    }

    /**
     * Within this class, the retry button's visibility changes only through these two methods and
     * never through the row-state methods.
     */
    public void hideRetryButton(){
        checkAgainButton.setVisibility(View.GONE);
    }

    public void showRetryButton(){
        checkAgainButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean openFullScreenView() {
        return true;
    }

}
