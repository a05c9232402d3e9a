/*
 * Shows the result screen of a health declaration, opened through the router at /covid/result with
 * a report id in EXTRA_DATA. initData creates the presenter, shows a loading dialog and asks for
 * the report's status. The answer comes back through renderView or onError, the callbacks of
 * CovidReportSuccessView: renderView fills in the icon, title, description and complaint state,
 * and onError offers a retry or leaves the screen. renderView stores the complaint count in
 * mComplainCount, and the complain button's dialog reads it later. The buttons route to the detail
 * screen, the main screen or the edit screen.
 */
package com.bralevex.library.covid

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.covid.contract.CovidReportSuccessView
import com.bralevex.library.covid.entity.ReportFinish
import com.bralevex.library.covid.presenter.CovidReportFinishPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrenor.module.basecommon.utils.DialogUtils
import com.bralevex.library.log.view.makeVisible
import com.dorrenor.module.common.ext.onViewClick

/**
 * 健康申报 - 完成页面
 */
@Route(path = "/covid/result")
class CovidReportFinishActivity : BaseBarActivity(), CovidReportSuccessView {
    /**
     * Filled by ARouter.inject in onCreate from the EXTRA_DATA extra, and stays null if the caller
     * passed none.
     */
    @Autowired(name = "EXTRA_DATA")
    @JvmField
    var reportId: String? = null

    /**
     * Set only by renderView, so it is 0 until the first status arrives; it is used as the number
     * in the complain dialog's hint.
     */
    private var mComplainCount = 0
    private var mPresenter: CovidReportFinishPresenter? = null

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_finish
    }

    override fun initData(bundle: Bundle?) {
        mPresenter = CovidReportFinishPresenter(this, reportId, this)
        showLoadingDialog()
        mPresenter?.run {
            // A missing id is sent as an empty string, not null, so the request still goes out.
            loadStatus(reportId ?: "")
        }
    }

    override fun getBarTitle(): String {
        return "\u5065\u5eb7\u7533\u62a5"
    }

    override fun navigationBarColor(): Int {
        return ContextCompat.getColor(this, R.color.dark_title_bar)
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    override fun isGradientStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so reportId is already set when the base setup
        // runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Retry calls the callback the presenter gave, if it gave one; exit finishes the activity.
     */
    override fun onError(msg: String, retry: (() -> Unit)?) {
        DialogUtils.showAppDialog(this, msg, "重试", "退出",
            posAction = {
                retry?.invoke()
            },
            negAction = {
                finish()
            })
    }

    override fun registerListener() {
        findViewById<TextView>(R.id.goToDetail)?.run {
            onViewClick {
                // With an id, the detail screen gets it under EXTRA_DATA; without one, the detail
                // route opens with no arguments.
                reportId?.let {
                    val args = hashMapOf<String, Any>().apply {
                        put("EXTRA_DATA", it)
                    }
                    JumpUtil.gotoPath(
                        "/covid/detail",
                        map = args
                    )
                } ?: JumpUtil.gotoPath("/covid/detail")
            }
        }

        findViewById<TextView>(R.id.goToHomePage)?.run {
            onViewClick {
                JumpUtil.gotoMainActivity(this@CovidReportFinishActivity)
            }
        }

        findViewById<TextView>(R.id.complain)?.run {
            onViewClick {
                DialogUtils.showAppDialog(this@CovidReportFinishActivity,
                    getString(R.string.report_complain_hint, mComplainCount),
                    "申诉",
                    "取消",
                    posAction = {
                        val args = hashMapOf<String, Any>().apply {
                            // Opens the edit screen with EXTRA_REPORT_TYPE set to "1" and without
                            // the report id.
                            put("EXTRA_REPORT_TYPE", "1")
                        }
                        JumpUtil.gotoPath("/covid/edit", map = args)
                    },
                    negAction = {})
            }
        }
    }

    /**
     * The body is empty and super is not called, so the system back action does not close this
     * screen; the buttons are the way out.
     */
    override fun onBackPressed() {
    }

    override fun renderView(state: ReportFinish) {
        dismissLoading()
        findViewById<ImageView>(R.id.state_icon)?.run {
            makeVisible(this)
        }
        findViewById<ImageView>(R.id.state_icon)?.setImageResource(state.iconRes())

        findViewById<TextView>(R.id.state_title)?.run {
            makeVisible(this)
        }
        findViewById<TextView>(R.id.state_title)?.text = state.state()

        findViewById<TextView>(R.id.state_desc)?.run {
            makeVisible(this)
        }
        findViewById<TextView>(R.id.state_desc)?.text = state.stateDesc()

        findViewById<TextView>(R.id.state_desc)?.let {
            // Only a one-line description is centred; longer text keeps the layout's gravity.
            if (it.lineCount == 1) {
                findViewById<TextView>(R.id.state_desc)?.gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        mComplainCount = state.complain()
        findViewById<TextView>(R.id.complain)?.let {
            // For example, a count of 0 hides the complain button, and a count of 2 shows it.
            it.visibility = if (mComplainCount > 0) View.VISIBLE else View.GONE
        }

        // No complaints left and status 2: show the failure reason
        if (mComplainCount <= 0 && state.status() == 2) {
            findViewById<LinearLayout>(R.id.reasonContainer)?.let {
                it.visibility = View.VISIBLE
            }

            // The reason container starts hidden and only this branch shows it, so a later
            // renderView does not hide it again.
            findViewById<TextView>(R.id.failed_reason)!!.run {
                text = state.remark()
            }
        }
    }
}
