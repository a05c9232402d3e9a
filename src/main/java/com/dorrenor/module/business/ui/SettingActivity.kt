/*
 * Settings screen that pins the log-out button near the bottom of the visible area once layout is
 * done, and gives the account-security, self-test and about rows and the log-out button click
 * handlers. Each of these handlers first records an analytics event through the tracker, then
 * opens the target screen or, for log-out, a confirm dialog. Confirming log-out only posts
 * TokenExpiredEvent(false) on the default EventBus; this screen does nothing more, so any sign-out
 * work comes from subscribers to that event.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import common.core.base.lib.view.ViewHelper
import shared.core.framework.common.utils.EventTracker as UmengEvents
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseTitleActivity() {
    override fun getPageTitle(): String {
        return getString(R.string.str_setting)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    /**
     * No intent extras are read; the screen needs no input.
     */
    override fun handleIntent(intent: Intent?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun isDarkMode(): Boolean {
        return false
    }

    /**
     * The log-out button's position is computed from measured heights, so it cannot be set
     * directly during view setup.
     */
    override fun initView() {
        val btn_log_out: Button? = findViewById(R.id.btn_log_out)
        if (btn_log_out != null) {
            // Posting defers the work until after the first layout pass, when the toolbar and
            // button heights are no longer zero.
            btn_log_out.post(Runnable {
                val button: Button? = findViewById(R.id.btn_log_out)
                if (button == null) {
                    return@Runnable
                }
                // 当前屏幕高度
                val window_height: Int = ScreenUtils.getScreenHeight()

                // 退出按钮的纵坐标
                val y: Int =
                    window_height - (BarUtils.getStatusBarHeight() + findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)!!.height + BarUtils.getNavBarHeight() + button.height + SizeUtils.dp2px(
                        44f
                    ))
                // The button's y is the screen height minus status bar, collapsing toolbar,
                // navigation bar, button height and a 44dp gap. For example, with a 2000 px
                // screen, 60 status bar, 300 toolbar, 120 nav bar, 150 button and 132 px for 44dp,
                // y = 2000 - 762 = 1238. The layout must contain collapsingToolbarLayout, or the
                // non-null assertion throws.
                button.y = y.toFloat()
            })
        }
    }

    override fun initListeners() {
        val ll_account_security: SettingTabLayout? = findViewById(R.id.ll_account_security)
        if (ll_account_security != null) {
            ViewHelper.addThrottleFirstClickListener(ll_account_security) {
                UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_safety)
                launchActivity(AccountActivity::class.java)
            }
        }
        val ll_detection: SettingTabLayout? = findViewById(R.id.ll_detection)
        if (ll_detection != null) {
            ViewHelper.addThrottleFirstClickListener(ll_detection) {
                UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_test)
                SelfTestActivity.start(this@SettingActivity)
            }
        }
        val ll_about: SettingTabLayout? = findViewById(R.id.ll_about)
        if (ll_about != null) {
            ViewHelper.addThrottleFirstClickListener(ll_about) {
                UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_us)
                launchActivity(AboutUsActivity::class.java)
            }
        }
        val btn_log_out: Button? = findViewById(R.id.btn_log_out)
        if (btn_log_out != null) {
            ViewHelper.addThrottleFirstClickListener(btn_log_out) {
                UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_out)
                // The dialog holds no state between clicks; each tap on log-out builds and shows a
                // new one.
                val builder: SkioAlertDialog.Builder = SkioAlertDialog.Builder(this@SettingActivity)
                builder.message("确认退出登录？")
                builder.positiveText("确认")
                builder.positiveListener(object : SkioAlertDialog.OnPositiveClickListener {
                    override fun onConfirm(
                        which: String?,
                        dialog: SkioAlertDialog?
                    ) {
                        // The false argument is passed straight into the event; how it is
                        // interpreted is up to the event's handlers.
                        EventBus.getDefault().post(TokenExpiredEvent(false))
                    }
                })
                builder.negativeText("取消")
                val dialog: SkioAlertDialog = builder.build()
                dialog.show()
            }
        }
    }
}
