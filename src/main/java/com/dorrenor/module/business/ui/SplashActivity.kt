/*
 * Launch screen. It records the app launch, fetches the app config, and after a one-second timer
 * sends the user to one of three places. A user who is not logged in goes to mobile login. A
 * logged-in user whose audit status is processing, failed or not authenticated goes to
 * registration. Any other logged-in user goes to the main activity.
 */
package com.dorrenor.module.business.ui

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.business.R
import com.bralevex.library.baselibrary.base.BaseActivity
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.http.extens.bindLifecycle
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.statusbar.StatusBarHelper
import com.bralevex.library.log.system.AppLaunchHelper
import com.dorrenor.module.business.viewmodel.SplashModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

@Route(path = "/app/splash")
/***
 * 启动页
 */
class SplashActivity : BaseActivity() {


    /**
     * Delay before routing, in milliseconds. It feeds Observable.timer in initData.
     */
    private val delayMillis = 1000L

    /**
     * Injected by Koin and resolved lazily on first use in initData.
     */
    private val splashModel: SplashModel by inject()


    override fun getLayoutId(): Int {
        return R.layout.splash_activity
    }

    /**
     * The timer is bound to ON_STOP through bindLifecycle, so routing is tied to this screen's
     * lifecycle. The session is read only when the timer fires, not when initData starts.
     */
    override fun initData(bundle: Bundle?) {
        AppLaunchHelper.onLaunch()
        splashModel.getAppConfig(this)
        // 延时后切到主线程
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this, Lifecycle.Event.ON_STOP)
            .subscribe {
                // Any audit status not listed below, including values that are not recognized, is
                // treated as approved and goes to the main screen.
                if (isUserLoggedIn()) {
                        //未认证的跳转到注册页面
                        // 未认证的跳转到注册页面(失败可重新提交 )
                        when(DriverSession.instance.getUser().auditStatus){
                            UserEntity.AuthStatus.AUTH_PROCESSING.state,
                            UserEntity.AuthStatus.AUTH_FAIL.state,
                            UserEntity.AuthStatus.NO_AUTH.state->{
                                JumpUtil.gotoPath("/login/register")
                            }
                            else->{
                                JumpUtil.gotoMainActivity()
                            }
                        }
                } else {
                    // Unlike the other two jumps, this one passes the activity explicitly.
                    JumpUtil.gotoPath("/login/mobile", activity = this@SplashActivity)
                }
            }
    }

    override fun initView() {
        // Sets both colour arguments of StatusBarHelper to white.
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.white))
    }

    override fun registerListener() {

    }


    private fun isUserLoggedIn(): Boolean {
        return DriverSession.instance.isLoggedIn()
    }
}
