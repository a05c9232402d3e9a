/*
 * Shows the driver's registration and review state and lets the driver act on it. initData starts
 * a driver-info load behind a loading dialog, and the observers in initView close that dialog when
 * the view model reports a user or an error. showAuthState then reads the user from DriverSession,
 * not from the observed value, to choose the background, texts and button. The register button
 * opens the webview route under request code 1, and a successful return reloads the info so the
 * screen shows the new state. The toolbar's sign-out entry posts a TokenExpiredEvent after the
 * driver confirms.
 */
package com.dorrenor.module.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.widget.dialog.loading.SkioAlertDialog
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.log.driverinfo.DriverInfoViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.system.SystemHelper
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.bralevex.library.log.util.CommonUtils.dial
import com.dorrenor.module.common.ext.onClick
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Route(path = "/login/register")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class RegisterActivity : BaseKoinActivity() {

    /**
     * Injected through Koin. Its userInfo and errorMessage LiveData end every load that
     * fetchUserInfo starts.
     */
    private val viewModel: DriverInfoViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.login_register
    }

    override fun getBarTitle(): String {
        return getString(R.string.app_name)
    }

    override fun getNavigationIcon(): Int? {
        return 0
    }

    override fun getNavigationListener(): () -> Unit = {}

    override fun isBarDarkMode(): Boolean {
        return false
    }

    override fun isGradientStatusBar(): Boolean {
        return false
    }

    /**
     * The loading dialog shown here is dismissed by either observer registered in initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 获取用户信息
        fetchUserInfo()
        SystemHelper.refresh()
    }

    override fun initView() {
        // The emitted UserEntity is not used here. showAuthState reads the session user, so the
        // session must already hold the loaded user when this fires.
        viewModel.userInfo.observe(this, Observer<UserEntity?> {
            dismissLoading()
            // 根据用户信息设置状态
            showAuthState()
        })
        // A null message only closes the dialog, while a non-null one is also shown as a toast.
        viewModel.errorMessage.observe(this, Observer<String?> { s ->
            dismissLoading()
            if (s != null) {
                ToastUtil.showToast(this, s)
            }
        })
        // Request code 1 must match the check in onActivityResult. The URL adds appName to
        // registerUrl with '&', so registerUrl is expected to already contain a query string.
        findViewById<View>(R.id.btn_register)?.onClick {
            ARouter.getInstance()
                    .build("/app/webview")
                    .withString("url", "${CommonCacheModel.getInstance().getCommonConfig().registerUrl}&appName=${getString(R.string.app_name)}")
                    .navigation(this, 1)
        }
        findViewById<View>(R.id.tv_support)?.onClick {
            dial(this, CommonCacheModel.getInstance().getCommonConfig().supportPhone)
        }
    }

    private fun fetchUserInfo() {
        showLoadingDialog()
        viewModel.loadDriverInfo(this)
    }

    /**
     * Maps auditStatus to one of four layouts. An approved driver goes to the main screen. Any
     * other value only shows a toast and leaves the views as they were.
     */
    private fun showAuthState() {
        val user = DriverSession.instance.getUser()
        when(user.auditStatus) {
            // 未认证
            UserEntity.AuthStatus.NO_AUTH.state -> {
                findViewById<ImageView>(R.id.iv_register_bg)?.setImageResource(R.drawable.bg_register_1)
                findViewById<TextView>(R.id.tv_content)?.setText(MessageFormat.format(getString(R.string.str_register_content_1), getString(R.string.app_name)))
                findViewById<TextView>(R.id.tv_summary)?.visibility = View.GONE
                findViewById<Button>(R.id.btn_register)?.apply {
                    setText(getString(R.string.str_register_submit))
                    visibility = View.VISIBLE
                }
            }
            // 审核中
            UserEntity.AuthStatus.AUTH_PROCESSING.state -> {
                findViewById<ImageView>(R.id.iv_register_bg)?.setImageResource(R.drawable.bg_register_3)
                findViewById<TextView>(R.id.tv_content)?.setText(getString(R.string.str_register_content_3))
                // Gives digits with the Chinese year, month and day characters followed by 24-hour
                // HH:mm. When submitTime is null, the current time is shown instead.
                val sdf = SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.getDefault())
                val time = sdf.format(DriverSession.instance.getUser().submitTime ?: Date())
                val summary = MessageFormat.format(getString(R.string.str_register_summary_3), time)
                val spanText = SpannableStringBuilder()
                // The time string is used as a regex to split the summary at its first match, with
                // at most two parts, so that only the time is recolored. This works because the
                // formatted time has no regex metacharacters. For a summary "A T B" the result is
                // "A ", a blue "T", then " B". If the time is not in the summary, split returns
                // one part and the plain summary is shown.
                val result = time.toRegex().split(summary, 2)
                val timeSpannedString = SpannableString(time)
                timeSpannedString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue4)),  0,  time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (result.size > 1) {
                    spanText.append(result[0]).append(timeSpannedString).append(result[1])
                } else {
                    spanText.append(summary)
                }
                findViewById<TextView>(R.id.tv_summary)?.apply {
                    text = spanText
                    visibility = View.VISIBLE
                }
                findViewById<Button>(R.id.btn_register)?.visibility = View.GONE
            }
            // 审核失败
            UserEntity.AuthStatus.AUTH_FAIL.state -> {
                findViewById<ImageView>(R.id.iv_register_bg)?.setImageResource(R.drawable.bg_register_4)
                findViewById<TextView>(R.id.tv_content)?.apply {
                    text = getString(R.string.str_register_content_4)
                }
                // A null failMsg is formatted as an empty reason, not the word "null".
                val summary = MessageFormat.format(getString(R.string.str_register_summary_4), user.failMsg ?: "")
                findViewById<TextView>(R.id.tv_summary)?.apply {
                    text = summary
                    visibility = View.VISIBLE
                }
                findViewById<Button>(R.id.btn_register)?.apply {
                    text = getString(R.string.str_register_btn_4)
                    visibility = View.VISIBLE
                }
            }
            // Approved drivers leave this screen, and none of its views are updated.
            UserEntity.AuthStatus.AUTH_SUCCESS.state -> {
                JumpUtil.gotoMainActivity(this)
            }
            else -> ToastUtil.showToast(this, "司机状态无效：${user.driverStatus}")
        }
    }

    /**
     * Only a RESULT_OK return from the registration page reloads the info. A cancelled page keeps
     * the current state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 重新获取用户信息
            fetchUserInfo()
        }
    }

    override fun registerListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mToolbar is nullable, so no sign-out entry appears when the base class provides no
        // toolbar.
        mToolbar?.showEndMenu(getString(R.string.str_sign_out), View.OnClickListener {
            showSignOutDialog()
        })
    }

    private fun showSignOutDialog() {
        SkioAlertDialog.Builder(this@RegisterActivity).apply {
            setTitle(getString(R.string.str_sign_out_confirm))
            setPositiveText(getString(R.string.str_ok))
            setPositiveListener(object: SkioAlertDialog.PositiveClickListener{
                override fun onClick(inputText: String?, dialog: SkioAlertDialog) {
                    // The activity does not sign out itself. It posts TokenExpiredEvent(false) on
                    // the default EventBus for its subscribers to handle.
                    EventBus.getDefault().post(TokenExpiredEvent(false))
                }
            })
            setNegativeText(getString(R.string.str_cancel))
        }.create().show()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object
}
