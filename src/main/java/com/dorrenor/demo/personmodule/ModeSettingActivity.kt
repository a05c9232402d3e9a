/*
 * Lets the driver view and save an on/off mode setting. On start, initData fetches the current
 * status and sets the switch from it. Turning the switch off shows a bottom hint dialog, which is
 * built once and then reused. The save button posts the switch state as a status code. The screen
 * closes on success, and a failure shows its message as a toast.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.widget.dialog.BottomDialog
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.baselibrary.http.RequestUtil
import org.json.JSONObject
import com.dorrenor.module.common.ext.onViewClick
import com.bralevex.library.takephoto.util.toast

@Route(path = "/person/mode_setting")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class ModeSettingActivity : BaseKoinActivity() {

    /**
     * Created on the first switch-off and kept for later ones.
     */
    private var dialog: BottomDialog? = null

    override fun getBarTitle(): String {
        return getString(R.string.str_mode_setting)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mode_setting
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    /**
     * The navigation icon acts like the back button.
     */
    override fun getNavigationListener(): (() -> Unit) {
        return { onBackPressed() }
    }

    override fun initData(bundle: Bundle?) {
        //加载数据
        getSkioApi().loadModeSetting().exec(this, true,
            onSuccess = { data ->
                data?.let {
                    // Only status 0 checks the switch; any other value leaves it unchecked.
                    findViewById<SwitchMaterial>(R.id.mode_setting_switch)?.isChecked = (it.status == 0)
                }
            },
            onError = {},
            onApiException = {}
        )
    }

    override fun initView() {
        findViewById<SwitchMaterial>(R.id.mode_setting_switch)
            ?.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    if (dialog == null) {
                        // 初始化弹框数据
                        dialog = BottomDialog(this)
                        // Taps outside do not close the hint; btn_ok dismisses it.
                        dialog?.setCanceledOnTouchOutside(false)
                        val customView = LayoutInflater.from(this)
                            .inflate(R.layout.layout_mode_setting_hint, null)
                        customView.findViewById<View>(R.id.btn_ok)
                            ?.onViewClick {
                                dialog?.dismiss()
                            }
                        dialog?.setCustomView(customView)
                    }

                    // The hint is shown again each time the switch goes off.
                    dialog?.show()
                }
            }

    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    override fun navigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_161823)
    }

    override fun registerListener() {
        findViewById<Button>(R.id.save_mode_setting)?.onViewClick {
            // A missing switch gives null, which is saved as status 1.
            val isChecked = findViewById<SwitchMaterial>(R.id.mode_setting_switch)?.isChecked
            this.postModeStatus(if (isChecked == true) 0 else 1)
        }
    }

    private fun postModeStatus(arg: Int) {
        val params = mutableMapOf<String, Any>()
        // The body sent is JSON of the form {"status": 0} or {"status": 1}, matching the mapping
        // used when loading.
        params["status"] = arg
        // On success the activity finishes; both error paths toast the message.
        getSkioApi().saveModeSetting(RequestUtil.run { JSONObject(params as Map<*, *>).toRequestBody() }).exec(this, true,
            onSuccess = {
                finish()
            },
            onError = { showToast(it.msg) },
            onApiException = { showToast(it.msg) }
            )

    }

    private fun showToast(msg: String?) {
        // A null message shows no toast.
        msg?.let { toast(it) }
    }
}
