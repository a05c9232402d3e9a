/*
 * Shows a permission-explanation page, reachable at the route "/login/permission", that lists why
 * the app wants storage, location, camera and microphone access, and then asks for them. initView
 * fills the item container with one row per permission. registerListener wires the policy links,
 * the cancel button and the confirm button. Confirming runs the runtime permission request: a full
 * grant records a flag and opens the mobile login route, and a denial offers a dialog that leads
 * to system settings.
 */
package com.dorrenor.module.login

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.login.view.LoginPerItemView
import com.dorrenor.widget.tag.TagView
import com.bralevex.library.baselibrary.base.BaseActivity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.LogUtil
import com.bralevex.library.util.device.IntentUtil
import com.bralevex.library.log.statusbar.StatusBarHelper
import com.bralevex.library.permission.PermissionManager
import com.bralevex.library.util.app.ActivityLifecycleManager
import com.bralevex.library.util.storage.SPUtil

@Route(path = "/login/permission")
class LoginPermissionActivity : BaseActivity() {

    // Back navigation is disabled on this page
    override fun onBackPressed() {
    }

    override fun getLayoutId(): Int {
        return R.layout.login_permission
    }

    override fun initData(bundle: Bundle?) {
        // Uses a white status bar with black as the second colour, to match the page's light
        // layout.
        StatusBarHelper.setColor(this, Color.WHITE, Color.BLACK)
    }

    override fun initView() {
        // Each call looks up the container again, so a layout without loginPerItemContainer adds
        // no rows and does not crash. Rows appear in call order: storage, location, camera, then
        // microphone.
        findViewById<LinearLayout>(R.id.loginPerItemContainer)?.addView(
            LoginPerItemView(this).bind(
                iconId = R.drawable.ic_login_per_storage,
                name = "存储",
                desc = "申请存储权限，读取网约车订单、活动等重要信息"
            )
        )

        findViewById<LinearLayout>(R.id.loginPerItemContainer)?.addView(
            LoginPerItemView(this).bind(
                iconId = R.drawable.ic_login_per_location,
                name = "定位",
                desc = "申请定位权限，在使用网约车业务时显示导航路线"
            )
        )

        findViewById<LinearLayout>(R.id.loginPerItemContainer)?.addView(
            LoginPerItemView(this).bind(
                iconId = R.drawable.ic_login_per_camera,
                name = "拍照",
                desc = "申请摄像头和相册权限，用于上传资料，提交反馈截图等"
            )
        )

        findViewById<LinearLayout>(R.id.loginPerItemContainer)?.addView(
            LoginPerItemView(this).bind(
                iconId = R.drawable.ic_login_per_record,
                name = "录音/麦克风",
                desc = "申请获取设备录音/麦克风权限，用于记录行程录音，保障司乘安全"
            )
        )
    }

    override fun registerListener() {
        // The previous activity is captured once, when the listeners are registered, not on each
        // click.
        val lastActivity = ActivityLifecycleManager.getLastActivity(this)
        findViewById<TextView>(R.id.loginPerTip2)?.setOnClickListener {
            // The link does nothing unless that activity is an InputMobileActivity, and it also
            // does nothing when the returned action is null.
            if (lastActivity is InputMobileActivity) {
                lastActivity.getUserPactAction()?.invoke()
            }
        }
        findViewById<TextView>(R.id.loginPerTip4)?.setOnClickListener {
            if (lastActivity is InputMobileActivity) {
                lastActivity.getPrivacyPactAction()?.invoke()
            }
        }
        findViewById<TagView>(R.id.loginPerBtnCancel)?.setOnClickListener {
            // Cancelling closes every tracked activity, not just this page. With back navigation
            // disabled, this is the only exit that skips the permission request.
            ActivityLifecycleManager.finishAllActivity()
        }
        findViewById<TagView>(R.id.loginPerBtnConfirm)?.setOnClickListener {
            // Requests five permissions at once, including READ_PHONE_STATE, which has no
            // explanatory row above.
            PermissionManager.instance.requestPermission(
                this@LoginPermissionActivity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE
                )
            ) {
                onGranted {
                    // The "ACTIVITY_SHOWED" flag is written before navigating, so it is stored
                    // even if the jump fails.
                    SPUtil.putBoolean(
                        "ACTIVITY_SHOWED", true
                    )
                    JumpUtil.gotoPath("/login/mobile", activity = this@LoginPermissionActivity)
                }
                onDenied {
                    val builder = AlertDialog.Builder(this@LoginPermissionActivity)
                    builder.setMessage("请开启相关权限，否则功能无法正常使用")
                    // The dialog has only a positive button. A failure to open the settings screen
                    // is logged, and the dialog is still dismissed afterwards.
                    builder.setPositiveButton("去设置") { dialog, which ->
                        try {
                            IntentUtil.gotoPermissionSettings(this@LoginPermissionActivity)
                        } catch (e: Exception) {
                            LogUtil.e(e)
                        }
                        dialog.dismiss()
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }
    }

}
