/*
 * Shows a protocol notice dialog at three quarters of the screen width, with tappable user
 * agreement and privacy policy titles that open web pages built from the environment's web URL.
 * initViews builds the text and wires the two buttons. Agree saves a flag in SPUtil and dismisses
 * the dialog. Disagree finishes the owner activity. Back press and outside taps cannot close the
 * dialog.
 */
package com.dorrenor.module.login.view

import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.dorrenor.module.login.R
import com.dorrenor.widget.dialog.base.BaseDialog
import com.bralevex.library.baselibrary.config.EnvConfigManager
import com.bralevex.library.baselibrary.constants.H5UrlConstant
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.util.storage.SPUtil
import kotlinx.android.synthetic.main.dialog_protocol.*

class ProtocolDialog protected constructor() : BaseDialog(null) {

    // These are getters, so the app name and web URL are read each time the text is built, not
    // when the dialog is constructed.
    private val appName: String get() = context.getString(R.string.app_name)
    private val baseUrl: String get() = EnvConfigManager.webUrl
    // A value of 0 means no custom color, and both the link spans and the agree button then keep
    // their default colors.
    private var linkColor: Int = 0



    private fun initProtocolText(){
        // setClickSpan applies to the segment appended just before it. Only the first user
        // agreement and privacy policy titles become clickable, and the titles repeated in the
        // second paragraph stay plain text.
        val mSpannableStringBuilder = SpanUtils()
            .append("      感谢您信任并使用" + appName + "！我们依据最新法律法规、监管政策要求及业务实际情况，更新了")
            .append("《用户服务协议》").setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    // The page opens only while the dialog has an owner activity. Otherwise the
                    // tap is ignored.
                    ownerActivity?.let {
                        var url = baseUrl + H5UrlConstant.H5_AGREEMENT
                        JumpUtil.gotoWebview(url)
                    }

                }

                override fun updateDrawState(ds: TextPaint) {
                    // super is not called, so the default link styling, underline and link color,
                    // is not applied. The text color changes only when linkColor is set.
                    if (linkColor != 0) ds.color = ContextCompat.getColor(context, linkColor)
                }
            }).append("、")
            .append("《隐私政策》").setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    ownerActivity?.let {
                        var url = baseUrl + H5UrlConstant.H5_PRIVACY_AGREEMENT
                        JumpUtil.gotoWebview(url)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    if (linkColor != 0) ds.color = ContextCompat.getColor(context, linkColor)
                }
            }).append("，特此向您推送本提示。\n\n\n")
            .append("      请您务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用" + appName + "相关产品或服务。点击同意即代表您已阅读并同意")
            .append("《用户服务协议》").append("、")
            .append("《隐私政策》")
            .append("，如果您不同意，将有可能影响使用"+appName+"的产品和服务。\n\n\n")
            .append("      我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。").create()
        // LinkMovementMethod is needed for the text view to deliver taps to the ClickableSpans.
        // The transparent highlight hides the tap highlight.
        tv_content?.movementMethod = LinkMovementMethod.getInstance()
        tv_content?.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        tv_content?.text = mSpannableStringBuilder
    }

    /**
     * 设置宽
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window!!
        val dm = dialogWindow.windowManager.defaultDisplay
        val windowManager = dialogWindow.attributes
        // Example: a display 1080 px wide gives 810.0, which toInt truncates to 810 px.
        val p = dm.width * 0.75
        windowManager.width = p.toInt()
        dialogWindow.attributes = windowManager
        // The dialog cannot be cancelled, so the user must choose agree or disagree to leave it.
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_protocol
    }

    override fun initViews() {
        initProtocolText()

        tv_disagree?.setOnClickListener {

                // The acceptance flag is not written here, so disagreeing leaves the flag as it
                // was.
                ownerActivity?.finish()
        }

        if (linkColor != 0) tv_agree?.setTextColor(ContextCompat.getColor(context, linkColor))

        tv_agree?.setOnClickListener {
            // Records acceptance under PROTOCOL_DIALOG_SHOWED before the dialog closes.
            SPUtil.putBoolean("PROTOCOL_DIALOG_SHOWED", true)
            dismiss()
        }
    }

    companion object {


    }
}
