/*
 * Shows the driver's masked current mobile number and starts the change-mobile flow. A click on
 * the button first checks the cached work and driver status, and only then hands off to the
 * presenter's checkUpdatePhone. openInputNewMobile opens the next screen.
 */
package com.dorrenor.module.business.ui

import android.content.Intent
import android.os.Bundle
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.UpdateMobilePresenter
import com.dorrenor.module.business.ui.base.BaseTitleActivity
import com.dorrenor.module.common.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_update_mobile.*

class UpdateMobileActivity : BaseTitleActivity() {

    override fun getPageTitle(): String = getString(R.string.str_change_mobile)

    override fun getLayoutId(): Int = R.layout.activity_update_mobile

    // Assigned in initData; a click that reached checkUpdatePhone before that would throw, since
    // the lateinit field would still be unset.
    private lateinit var mPresenter : UpdateMobilePresenter


    override fun initData(mSavedInstanceState: Bundle?) {
        mPresenter = UpdateMobilePresenter(skioApi)
        val phone = CacheModel.instance.user.phone
        // For an 11-digit number the first three and last four digits stay, e.g. 12345678901
        // becomes 123****8901; nothing is shown when the cached phone is null.
        if (phone != null) {
            // Mask the middle digits of the phone number
            val maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11)
            tv_mobile_info?.text = getString(R.string.placeholder_mobile_info, maskedPhone)
        }
    }

    override fun initView() {}

    override fun initListeners() {
        btn_update_mobile?.setOnClickListener {
            // The change is refused unless the cached work status equals the OFFLINE state; the
            // toast ends the click.
            if (CacheModel.instance.workStatus !=  UserEntity.WorkStatus.OFFLINE.state ) {
                ToastUtils.show(this, "出车状态下不支持修改")
                return@setOnClickListener
            }
            val driverStatus = CacheModel.instance.user.driverStatus
            val normal = UserEntity.DriverStatus.NORMAL.state
            // A missing driver status is refused the same way as any status other than NORMAL.
            if (driverStatus == null || driverStatus != normal) {
                ToastUtils.show(this, "当前账号异常不支持修改")
                return@setOnClickListener
            }

            mPresenter.checkUpdatePhone(this)
        }
    }

    fun openInputNewMobile() {
        launchActivity(InputNewMobileActivity::class.java)
    }

    override fun isDarkMode(): Boolean = false

    override fun handleIntent(mIntent: Intent?) {}
}
