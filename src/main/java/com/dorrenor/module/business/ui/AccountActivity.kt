/*
 * Shows the account and security menu, whose three rows each send a tracking event through
 * UmengEvents and then open a screen with launchActivity. The car row depends on the cached user:
 * it opens CarInfoActivity only when a car number is stored, otherwise it shows a toast asking the
 * user to bind a vehicle first. The lifecycle hooks are left empty.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import com.dorrenor.module.uicomponent.custom.layout.SettingTabLayout
import com.dorrenor.module.common.ext.click
import com.dorrenor.module.common.utils.ToastUtils
import shared.core.framework.common.utils.EventTracker as UmengEvents

class AccountActivity:BaseTitleActivity() {

    override fun getPageTitle(): String {
        return getString(R.string.str_account_security)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun isDarkMode(): Boolean {
        return false
    }

    override fun handleIntent(intent: Intent?) {
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
    override fun initListeners()
    {
        findViewById<SettingTabLayout>(R.id.ll_personal_information)?.click{
            UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_me)
            launchActivity(PersonalInfoActivity::class.java)
        }

        findViewById<SettingTabLayout>(R.id.ll_car_information)?.click{
            UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_car)
            // isTrimEmpty is true for null, empty and whitespace-only values, so a car number made
            // of spaces counts as unbound.
            if(StringUtils.isTrimEmpty(CacheModel.instance.user.carNo))
            {
                ToastUtils.showToast(this,"请先绑定车辆!")
            }
            else
            {
                launchActivity(CarInfoActivity::class.java)
            }
        }

        findViewById<SettingTabLayout>(R.id.ll_change_mobile)?.click{
            UmengEvents.onEvent(com.dorrenor.module.loginmodule.R.string.umeng_click_phone_change)
            launchActivity(UpdateMobileActivity::class.java)
        }
    }

}
