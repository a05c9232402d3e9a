/*
 * Starts a change of the driver's bound phone number. initData builds the UpdatePhoneChecker and
 * puts the masked session phone into the info text. The button first requires the driver to be
 * offline with a normal driver status, then passes the activity to the checker. openNewMobileInput
 * opens the screen for entering the new number and is public so code outside the activity can call
 * it.
 */
package com.dorrenor.module.login

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.base.BaseKoinTitleActivity
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.log.mobile.UpdatePhoneChecker
import com.bralevex.library.log.session.DriverSession
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.business.ui.InputNewMobileActivity

@Route(path = "/login/updateMobile")
class UpdateMobileActivity : BaseKoinTitleActivity() {

    /**
     * Set in initData and used by the button's click handler, so initData must run before any
     * click.
     */
    private lateinit var mPresenter: UpdatePhoneChecker

    override fun getLayoutId(): Int {
        return R.layout.activity_update_mobile
    }

    override fun getBarTitle(): String {
        return getString(R.string.str_change_mobile)
    }

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter = UpdatePhoneChecker(getSkioApi())
        // The first three and last four digits are kept, so 12345678901 shows as 123****8901. A
        // null phone leaves the text as the layout set it.
        DriverSession.instance.getUser().phone?.let { mobile ->
            val mobileStr = """${mobile.substring(0, 3)}****${mobile.substring(7, 11)}"""
            findViewById<TextView>(R.id.tv_mobile_info)?.apply {
                text = getString(R.string.placeholder_mobile_info, mobileStr)
            }
        }
    }

    override fun initView() {
    }

    override fun registerListener() {
        findViewById<Button>(R.id.btn_update_mobile)?.setOnClickListener {
            // The work-status check runs first, so a driver who is on duty sees that toast even
            // when the account status is also abnormal.
            if (DriverSession.instance.getWorkStatus() != UserEntity.WorkStatus.OFFLINE) {
                ToastUtils.showToast(this, "出车状态下不支持修改")
                return@setOnClickListener
            }
            if (DriverSession.instance.getUser().driverStatus != UserEntity.DriverStatus.NORMAL.state) {
                ToastUtils.showToast(this, "当前账号异常不支持修改")
                return@setOnClickListener
            }
            // Reached only when both checks pass, and the checker receives this activity.
            mPresenter.checkMobileUpdatable(this@UpdateMobileActivity)
        }
    }

    fun openNewMobileInput() {
        openActivity(InputNewMobileActivity::class.java)
    }
}
