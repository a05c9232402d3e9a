/*
 * Shows a self-test screen with four status rows, each updated by an integer check type from 0 to
 * 3 through showPending, showChecking, showError and showCheckOk. initViews binds the views and
 * creates a SelfTestController with the API, a handler and this activity. It resets the controller
 * and starts the checks only once the Lottie composition has loaded, so the animation and the
 * first check begin together. The re-check button repeats the same reset, play and start sequence.
 * The show methods, showCheckAgain and hideCheckAgain are public and are not called inside this
 * class; the controller is the object that receives this activity.
 */
package com.dorrenor.module.business.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.dorrenor.module.business.R;
import com.dorrenor.module.business.ui.base.BaseFullScreenActivity;

import app.core.module.business.presenter.SelfTestController;
import com.dorrenor.module.common.utils.ToastUtils;
import app.core.module.common.util.click.SingleClickListener;
import app.core.module.common.util.location.LocationChecker;
import com.dorrenor.module.util.screen.ScreenUtils2;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelfTestActivity extends BaseFullScreenActivity {
    public Logger logger = LoggerFactory.getLogger("SelfTestActivity");

    public ImageView backButton;
    public LottieAnimationView lottieView;
    public TextView wifiStatus;
    public TextView goWifi;
    public TextView locationStatus;
    public TextView goLocation;
    public TextView accountStatus;
    public TextView accountOnWork;
    public TextView goMain;
    public Button checkAgainButton;
    /**
     * Created in initViews before bindListeners attaches the re-check handler, which calls reset
     * and startCheck on it.
     */
    public SelfTestController checker;
    public Handler handler;

    //自检检测项的颜色
    public int greyColor = Color.rgb(153, 153, 153);
    /**
     * Teal for rows that passed; greyColor above is used for pending and checking rows, errorColor
     * below for failed rows.
     */
    public int okColor = Color.rgb(11, 161, 148);
    public int errorColor = Color.rgb(255, 59, 48);

    /**
     * Nothing is read from the bundle; all setup happens in initViews.
     */
    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.self_test_activity;
    }

    public static void start(Activity context){
        Intent intent = new Intent(context, SelfTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // The handler is created first because it is passed into the controller a few lines below.
        handler = new SelfTestHandler(this);
        View headTop = findViewById(R.id.heade);
        // Pads the header down by the status bar height so it is not drawn under the status bar in
        // this full-screen layout.
        headTop.setPadding(0, ScreenUtils2.Companion.getStatusBarHeight((Context) this),0,0);

        checker = new SelfTestController(getApi(), handler, this);
        backButton = (ImageView) findViewById(R.id.iv_back);
        lottieView = (LottieAnimationView)findViewById(R.id.lottieview);
        wifiStatus = (TextView) findViewById(R.id.wifi_status);
        goWifi = (TextView) findViewById(R.id.go_wifi);
        locationStatus = (TextView) findViewById(R.id.location_status);
        goLocation = (TextView) findViewById(R.id.go_location);
        accountStatus = (TextView) findViewById(R.id.account_status);
        accountOnWork = (TextView) findViewById(R.id.account_on_work);
        goMain = (TextView) findViewById(R.id.go_main);
        checkAgainButton = (Button) findViewById(R.id.btn_check_again);

        // Caps playback at frame 90, so the animation stops there instead of running to the end of
        // the composition.
        lottieView.setMaxFrame(90);
        // Reset runs before the listener is attached, so the controller has been reset by the time
        // the composition-loaded callback starts the first check.
        checker.reset();

        // The first check starts only inside this callback; if the composition never loads,
        // initViews itself never starts a check.
        lottieView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                logger.info("onCompositionLoaded");
                getLottieView(SelfTestActivity.this).playAnimation();
                checker.startCheck();
            }
        });

        // On devices with a navigation bar, pads the bottom container by its height so the buttons
        // stay above it.
        if(ScreenUtils2.Companion.hasNavigationBar(this)){
            View rootBottom = findViewById(R.id.btn_root);
            rootBottom.setPadding(0,0, 0, ScreenUtils2.Companion.getNavigationBarHeight(this));
        }
    }

    /**
     * 为什么用一个静态类？
     * 要了解非静态内部类，java中是如何实现的。
     * 非静态内部类 实际是一个依附于外部类的实例的“附加对象”
     * 他有一叫特有的属性，就是它持有一个外部类的对象的引用。
     *
     * 这种情况下，他持有了一个外部类的引用
     * 他的可视化，取决于他所持有的外部类的可视化。
     * 换句话说，外部类对象如果已经不可视化，而他却具有可视化。
     * 由于它持有了一个外部类的引用，会导致外部类对象无法可见，从而无法被
     * gc回收。
     * 除非首他自己认为不可见
     *
     * 这里使用一个静态类，他就不会持有外部类的引用了。可以被回收。
     *
     */
    public static class SelfTestHandler extends Handler {
        public SelfTestHandler(SelfTestActivity activity){
            new WeakReference<>(activity);
        }
    }

    /**
     * Static accessor for the animation view; returns null if called before initViews assigns the
     * field.
     */
    public static LottieAnimationView getLottieView(SelfTestActivity self){
        return self.lottieView;
    }

    @Override
    public void bindListeners() {
        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });

        goWifi.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // startActivity throws if no activity handles the intent; the catch shows a toast
                // prompt instead of crashing.
                try{
                    Intent wifiSettingsIntent = new Intent("android.settings.SETTINGS");
                    startActivity(wifiSettingsIntent);
                }catch (Exception e){
                    ToastUtils.show(SelfTestActivity.this, "请连接网络，否则无法正常使用功能");
                }
            }
        });

        goLocation.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A new LocationChecker is made on each click; a false result from
                // openLocationSettings shows a toast prompt instead.
                LocationChecker locationChecker = new LocationChecker();
                if (!locationChecker.openLocationSettings(SelfTestActivity.this)) {
                    ToastUtils.show(SelfTestActivity.this, "请开启位置服务，否则无法正常使用功能");
                }
            }
        });

        // Uses a plain View.OnClickListener rather than SingleClickListener, unlike the other
        // links.
        goMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent mainIntent = new Intent(SelfTestActivity.this, MainActivity.class);
                    mainIntent.putExtra("DRAWER_CLOSE", true);
                    startActivity(mainIntent);
                    // Finishing after starting MainActivity removes this screen from the back
                    // stack.
                    finish();
                }catch (Exception e){
                    ToastUtils.show(SelfTestActivity.this, "请连接网络，否则无法正常使用功能");
                }
            }
        });

        checkAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset, play, start order as the composition-loaded callback in initViews.
                checker.reset();
                getLottieView(SelfTestActivity.this).playAnimation();
                checker.startCheck();
            }
        });
    }

    /**
     * 是否是深色状态栏
     *
     * @return
     */
    @Override
    public boolean isStatusBarDark() {
        return true;
    }

    /**
     * Each checkType selects one row: 0 the wifi row, 1 location, 2 account, 3 account-on-work;
     * any other value changes nothing, and only one branch can match per call. Row 2 has no action
     * link, so only rows 0, 1 and 3 hide one here.
     */
    public void showPending(int checkType){
        if(checkType == 0){
            wifiStatus.setText("待检测");
            wifiStatus.setCompoundDrawables(null,null,null,null);
            wifiStatus.setTextColor(greyColor);
            goWifi.setVisibility(View.GONE);
        }
        if(checkType == 1){
            locationStatus.setText("待检测");
            locationStatus.setCompoundDrawables(null,null,null,null);
            locationStatus.setTextColor(greyColor);
            goLocation.setVisibility(View.GONE);
        }
        if(checkType == 2){
            accountStatus.setText("待检测");
            accountStatus.setCompoundDrawables(null,null,null,null);
            accountStatus.setTextColor(greyColor);
        }
        if(checkType == 3){
            accountOnWork.setText("待检测");
            accountOnWork.setCompoundDrawables(null,null,null,null);
            accountOnWork.setTextColor(greyColor);
            goMain.setVisibility(View.GONE);
        }

    }

    /**
     * Identical to showPending except for the in-progress text; the icon is cleared, the text is
     * grey and any action link is hidden.
     */
    public void showChecking(int checkType){
        if(checkType == 0){
            wifiStatus.setText("检测中...");
            wifiStatus.setCompoundDrawables(null,null,null,null);
            wifiStatus.setTextColor(greyColor);
            goWifi.setVisibility(View.GONE);
        }
        if(checkType == 1){
            locationStatus.setText("检测中...");
            locationStatus.setCompoundDrawables(null,null,null,null);
            locationStatus.setTextColor(greyColor);
            goLocation.setVisibility(View.GONE);
        }
        if(checkType == 2){
            accountStatus.setText("检测中...");
            accountStatus.setCompoundDrawables(null,null,null,null);
            accountStatus.setTextColor(greyColor);
        }
        if(checkType == 3){
            accountOnWork.setText("检测中...");
            accountOnWork.setCompoundDrawables(null,null,null,null);
            accountOnWork.setTextColor(greyColor);
            goMain.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the red error text and icon on the chosen row and makes its action link visible for
     * rows 0, 1 and 3, so the user can open wifi settings, location settings or the main screen.
     */
    public void showError(int checkType){
        Drawable drawable = getDrawable(R.drawable.self_test_error);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here or
        // the icon has zero size; the icon goes on the right, the third argument.
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if(checkType == 0){
            wifiStatus.setText("检测异常");
            wifiStatus.setCompoundDrawables(null,null, drawable,null);
            wifiStatus.setTextColor(errorColor);
            goWifi.setVisibility(View.VISIBLE);
        }
        if(checkType == 1){
            locationStatus.setText("检测异常");
            locationStatus.setCompoundDrawables(null,null, drawable,null);
            locationStatus.setTextColor(errorColor);
            goLocation.setVisibility(View.VISIBLE);
        }
        if(checkType == 2){
            accountStatus.setText("检测异常");
            accountStatus.setCompoundDrawables(null,null, drawable,null);
            accountStatus.setTextColor(errorColor);
        }
        if(checkType == 3){
            accountOnWork.setText("检测异常");
            accountOnWork.setCompoundDrawables(null,null, drawable,null);
            accountOnWork.setTextColor(errorColor);
            goMain.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mirror of showError with the ok icon and teal text; action links are hidden again, so a row
     * that failed and then passes loses its link.
     */
    public void showCheckOk(int checkType){
        Drawable drawable = getDrawable(R.drawable.self_test_ok);
        // Bounds are needed for the same reason as in showError.
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if(checkType == 0){
            wifiStatus.setText("检测正常");
            wifiStatus.setCompoundDrawables(null,null, drawable,null);
            wifiStatus.setTextColor(okColor);
            goWifi.setVisibility(View.GONE);
        }
        if(checkType == 1){
            locationStatus.setText("检测正常");
            locationStatus.setCompoundDrawables(null,null, drawable,null);
            locationStatus.setTextColor(okColor);
            goLocation.setVisibility(View.GONE);
        }
        if(checkType == 2){
            accountStatus.setText("检测正常");
            accountStatus.setCompoundDrawables(null,null, drawable,null);
            accountStatus.setTextColor(okColor);
        }
        if(checkType == 3){
            accountOnWork.setText("检测正常");
            accountOnWork.setCompoundDrawables(null,null, drawable,null);
            accountOnWork.setTextColor(okColor);
            goMain.setVisibility(View.GONE);
        }
    }
    public void playAnimation(){
        lottieView.cancelAnimation();
    }

    public void showCheckAgain(){
        checkAgainButton.setVisibility(View.VISIBLE);
    }

    public void hideCheckAgain(){
        checkAgainButton.setVisibility(View.GONE);
    }
}
