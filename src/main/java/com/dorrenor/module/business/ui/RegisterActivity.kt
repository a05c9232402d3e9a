/*
 * Shows the driver's registration and audit status and runs the registration flow. On first data
 * load, and again when the registration web page returns RESULT_OK, it shows a loading indicator
 * and asks the view model for driver info. When driverInfo emits, the loading indicator is
 * dismissed and the screen is rebuilt from the cached user. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy, so a token-expiry event clears the cache and sends the
 * user to the mobile login page.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.business.R
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.business.viewmodel.RegisterViewModel
import com.dorrenor.module.business.webview.WebViewActivity

import kotlinx.android.synthetic.main.activity_register.*

import com.dorrenor.module.common.config.url.AppConfig
import lib.app.base.core.data.support.SupportConfig
import com.dorrenor.module.common.ext.bindOnClickEvent
import lib.app.base.core.data.support.contactSupport
import com.dorrenor.module.common.utils.showToast
import com.bralevex.library.util.app.ActivityLifecycleManager as ActivityStackUtils

import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

// Request code of the registration web page
private const val REQ_CODE = 1

/**
 * 司机注册页面
 */
@Route(path = "/app/register")
class RegisterActivity: BaseBarActivity() {

    /**
     * Lazily obtained through Koin and scoped to this activity.
     */
    private val registerViewModel by viewModel<RegisterViewModel>()

    override fun getLayoutId(): Int  = R.layout.activity_register

    override fun initView() {
        // The emitted value is ignored, because updateStatusView reads CacheModel.instance.user,
        // so the screen reflects whatever that cache holds when driverInfo emits.
        registerViewModel.driverInfo.observe(this, Observer {
            dismissLoading()
            updateStatusView()
        })

        // A null message still dismisses loading, but no toast is shown.
        registerViewModel.message.observe(this, Observer {
            dismissLoading()
            it?.let {
                showToast(this, it)
            }
        })

        btn_register.bindOnClickEvent {
            // The app name is appended with "&", which gives a well-formed query only if the
            // register URL already has one. REQ_CODE ties the page's result back to
            // onActivityResult.
            WebViewActivity.launchWithColors(this, "${AppConfig.getRegisterUrl()}&appName=${getString(R.string.app_name)}",
                false, REQ_CODE)
        }

        tv_support.bindOnClickEvent {
            contactSupport(this, SupportConfig.getSupportContact())
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.app_name)

    override fun getNavigationIcon(): Int?  = 0

    /**
     * Together with the 0 icon above, tapping the navigation area does nothing.
     */
    override fun getNavigationListener(): () -> Unit = {}

    /**
     * Picks a layout by comparing auditStatus with each AuthStatus state. NO_AUTH shows the submit
     * button, AUTH_PROCESSING shows the dated summary with no button, AUTH_FAIL shows the failure
     * reason with a retry button, and AUTH_SUCCESS leaves for the main page. Any other value only
     * shows a toast naming user.driverStatus.
     */
    private fun updateStatusView(){
        val user = CacheModel.instance.user
        //未认证，待提交
        if (user.auditStatus == UserEntity.AuthStatus.NO_AUTH.getState()){
            iv_register_bg.setImageResource(R.drawable.bg_register_1)
            tv_content.text = MessageFormat.format(getString(R.string.str_register_content_1), getString(R.string.app_name))
            tv_summary.visibility = View.GONE
            btn_register.text = getString(R.string.str_register_submit)
            btn_register.visibility = View.VISIBLE
        }
        //已提交，审核中
        else if (user.auditStatus == UserEntity.AuthStatus.AUTH_PROCESSING.getState()){
            iv_register_bg.setImageResource(R.drawable.bg_register_3)
            tv_content.text = getString(R.string.str_register_content_3)
            val simpleDateFmt = SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.getDefault())
            // When submitTime is null, the current time is shown instead.
            val date = simpleDateFmt.format(CacheModel.instance.user.submitTime?: Date())
            val summary = MessageFormat.format(getString(R.string.str_register_summary_3), date)
            val summaryBuilder = SpannableStringBuilder()
            // The formatted date holds only digits, the three CJK unit characters and a colon, so
            // as a regex it matches itself literally. With a limit of 2, the summary splits around
            // the first occurrence into a prefix and the remainder. If the date is not found, only
            // one piece comes back and the plain summary is used.
            val arr = date.toRegex().split(summary, 2)
            val dateSpan = SpannableString(date)
            // The span covers the whole date, from 0 to date.length, and is exclusive on both ends
            // so text appended around it stays uncolored.
            dateSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue4)), 0, date.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (arr.size > 1) {
                summaryBuilder.append(arr[0]).append(dateSpan).append(arr[1])
            }else{
                summaryBuilder.append(summary)
            }
            tv_summary.text = summaryBuilder
            tv_summary.visibility = View.VISIBLE
            btn_register.visibility = View.GONE
        }
        //审核失败
        else if (user.auditStatus == UserEntity.AuthStatus.AUTH_FAIL.getState()){
            iv_register_bg.setImageResource(R.drawable.bg_register_4)
            tv_content.text = getString(R.string.str_register_content_4)
            // A null failMsg is formatted as an empty reason.
            val summary = MessageFormat.format(getString(R.string.str_register_summary_4), user.failMsg?:"")
            tv_summary.text = summary
            tv_summary.visibility = View.VISIBLE
            btn_register.text = getString(R.string.str_register_btn_4)
            btn_register.visibility = View.VISIBLE
        }
        //审核通过, 前往主页
        else if (user.auditStatus == UserEntity.AuthStatus.AUTH_SUCCESS.getState()){
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes this screen, so Back from the main page does not return here.
            finish()
        }
        //其他，提示错误信息
        else {
            showToast(this, "司机状态无效：${user.driverStatus}")
        }
    }

    override fun setupListeners() {

    }

    override fun onResume() {
        super.onResume()
    }

    private fun openLoginPage(){
        // CLEAR_TASK combined with NEW_TASK empties the current task, so the login page becomes
        // its only activity.
        ARouter.getInstance().build("/login/mobile").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isDarkMode(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the page started with REQ_CODE refreshes the status, and a
        // cancelled page leaves the view unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE){
            fetchAuthStatus()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        fetchAuthStatus()
    }

    /**
     * The loading indicator is dismissed by either observer set up in initView.
     */
    private fun fetchAuthStatus(){
        showLoading2()
        registerViewModel.getDriverInfo(this)
    }

    override fun handleIntent(intent: Intent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent){
        // The cached user is reset before any navigation, so nothing stale remains when login
        // opens.
        CacheModel.instance.reset()
        if(event.needTips){//需要弹窗，点击后打开登录页面
            // The dialog attaches to the topmost tracked activity, which may not be this one. If
            // peek yields null, this branch neither shows a dialog nor opens login.
            val activity = ActivityStackUtils.activityStack.peek()
            activity?.run {
                val message = event.msg?:"您的账号在其他设备登录，如有疑问，请联系客服。"
                val builder = AlertDialog.Builder(ActivityStackUtils.activityStack.peek() as Context)
                builder.setMessage(message)
                builder.setPositiveButton("知道了"){ _, _ ->
                    openLoginPage()
                }
                // The dialog cannot be cancelled, so the button, and with it the login page, is
                // the only way out.
                builder.setCancelable(false)
                builder.show()
            }
        }else{ //不需要弹窗，直接打开登录页面
            openLoginPage()
        }
    }

    companion object Launcher {
        /**
         * Starts the activity with an explicit intent rather than through its ARouter path.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, RegisterActivity::class.java))
        }
    }

}
