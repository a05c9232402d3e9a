/*
 * Settings screen whose rows each record an analytics event and then open another screen. The
 * navigation-settings row also uses the stored int "n_s" as state shared with initView. Tapping it
 * hides the badge, writes 0 and posts CodeEvent(2) on the default EventBus. The log-out button
 * opens a confirm dialog whose positive action is SignOutConfirmListener. initView pins that
 * button near the bottom of the visible area after layout.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.widget.Button
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.dorrenor.module.basecommon.base.BaseKoinTitleActivity
import com.dorrenor.module.basecommon.event.CodeEvent
import com.dorrenor.module.basecommon.viewgroup.tab.SettingTabLayout
import com.dorrenor.widget.dialog.loading.SkioAlertDialog
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.util.storage.SPUtil
import org.greenrobot.eventbus.EventBus

/**
 * The ARouter path lets other modules open this screen by its path string instead of by class.
 */
@Route(path = "/person/setting")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class SettingActivity : BaseKoinTitleActivity() {
    override fun getBarTitle(): String {
        return getString(R.string.str_setting)
    }

    override fun registerListener() {
        findViewById<SettingTabLayout>(R.id.ll_account_security)?.let {
            CommonUtils.onViewClick(it) {
                UmengHelper.trackEvent(R.string.umeng_click_safety)
                this.openActivity(AccountActivity::class.java)
            }
        }
        findViewById<SettingTabLayout>(R.id.ll_detection)?.let {
            CommonUtils.onViewClick(it) {
                UmengHelper.trackEvent(R.string.umeng_click_test)
                SelfTestActivity.start(this)
            }
        }
        findViewById<SettingTabLayout>(R.id.ll_about)?.let {
            CommonUtils.onViewClick(it) {
                UmengHelper.trackEvent(R.string.umeng_click_us)
                this.openActivity(AboutUsActivity::class.java)
            }
        }
        findViewById<SettingTabLayout>(R.id.ll_nav_setting)?.let {
            CommonUtils.onViewClick(it) {
                this.openActivity(NavigateSettingActivity::class.java)
                // The badge is hidden at once because initView checks the stored flag only when
                // the screen is created.
                this.findViewById<SettingTabLayout>(R.id.ll_nav_setting)?.hideBadge()
                // Storing 0 makes the badge check in initView fail on every later opening.
                SPUtil.putInt("n_s", 0)
                EventBus.getDefault().post(CodeEvent(2))
            }
        }
        findViewById<Button>(R.id.btn_log_out)?.let {
            CommonUtils.onViewClick(it) {
                UmengHelper.trackEvent(R.string.umeng_click_out)
                SkioAlertDialog.Builder(this).also {
                    it.setTitle(getString(R.string.str_sign_out_confirm))
                    it.setPositiveText(getString(R.string.str_ok))
                    // Confirming is handled by the shared object, which posts the sign-out event;
                    // no negative listener is set.
                    it.setPositiveListener(SignOutConfirmListener)
                    it.setNegativeText(getString(R.string.str_cancel))
                }.create().show()
            }

        }


    }

    override fun getLayoutId(): Int {
        return R.layout.person_activity_setting
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {
        // post defers the work until the button has been laid out, so its height is known.
        findViewById<Button>(R.id.btn_log_out)?.post {
            // Usable height is the screen minus the status bar, toolbar and navigation bar: 2000 -
            // (80 + 150 + 120) = 1650 px.
            val totalHeight = ScreenUtils.getScreenHeight() - (BarUtils.getStatusBarHeight() + getToolbarHeight() + BarUtils.getNavBarHeight())
            findViewById<Button>(R.id.btn_log_out)?.apply {
                // The button's bottom edge sits 44 dp above the usable area's bottom: with height
                // 140 and 44 dp = 132 px, y = 1650 - 140 - 132 = 1378.
                y = (totalHeight - height - SizeUtils.dp2px(44F)).toFloat()
            }
        }
        // The unread mark on the navigation settings stays until that page has been opened
        if (SPUtil.getInt("n_s", 1) > 0) {
            ContextCompat.getDrawable(this, R.drawable.layer_list_left_top_unread)?.let {
                findViewById<SettingTabLayout>(R.id.ll_nav_setting)?.showBadge(it)
            }
        }


    }

    override fun isBarDarkMode(): Boolean = false
}
