/*
 * Lists the account and security entries: personal information, vehicle information and changing
 * the mobile number. registerListener records a tracking event for each row before acting. The
 * personal row opens PersonalInfoActivity, the vehicle row first checks the session user's carNo,
 * and the mobile row routes to a login module path. Each row is reached with a safe call, so a
 * layout without one of them leaves that row unwired instead of failing.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.dorrenor.module.basecommon.base.BaseKoinTitleActivity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.session.DriverSession
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.dorrenor.module.common.ext.onClick
import kotlinx.android.synthetic.main.activity_account.*

@Route(path = "/person/account")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class AccountActivity : BaseKoinTitleActivity() {
    override fun getBarTitle(): String {
        return getString(R.string.str_account_security)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {

    }

    override fun registerListener() {
        //点击个人信息
        ll_personal_information?.onClick {
            UmengHelper.trackEvent(R.string.umeng_click_me)
            openActivity(PersonalInfoActivity::class.java)
        }
        //点击车辆信息
        ll_car_information?.onClick {
            UmengHelper.trackEvent(R.string.umeng_click_car)
            // isTrimEmpty treats a null, empty or blank carNo as unbound. Only a user with a
            // non-blank carNo reaches CarInfoActivity; everyone else gets the bind warning.
            if (StringUtils.isTrimEmpty(DriverSession.instance.getUser().carNo)) {
                ToastUtil.showWarning(this@AccountActivity, "请先绑定车辆!")
            } else {
                openActivity(CarInfoActivity::class.java)
            }
        }
        //点击修改手机号
        ll_change_mobile?.onClick {
            UmengHelper.trackEvent(R.string.umeng_click_phone_change)
            JumpUtil.gotoPath("/login/updateMobile")
        }
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

}
