/*
 * Builds the home screen's left menu: it shows the driver's name and car number, sets red-dot tips
 * from counts passed in by callers, and wires each menu row to a route, a web page or an analytics
 * event. It also acts as the view for a health-report status presenter. Clicking the health row
 * asks the presenter for the status, and the answer comes back through queryStatusSuccess or
 * queryStatusError. The layout is inflated in init, so bindMenuClicks and bindUserInfo only take
 * effect on a constructed view, and bindMenuClicks needs the hosting activity to open web pages.
 */
package com.dorrenor.module.business.ui.activity.main.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorrenor.module.basecommon.event.CodeEvent
import com.dorrenor.module.business.R
import com.dorrenor.module.business.webview.WebViewActivity
import com.bralevex.library.baselibrary.base.BaseActivity
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.covid.contract.CovidReportStatusContract
import com.bralevex.library.covid.entity.HealthStatusBean
import com.bralevex.library.covid.gotoReport
import com.bralevex.library.covid.presenter.CovidReportStatusPresenter
import com.dorrenor.module.common.ext.onViewClick
import com.bralevex.library.log.session.DriverSession
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.dorrenor.module.common.utils.ToastUtils as ToastUtil
import com.bralevex.library.util.storage.SPUtil
import org.greenrobot.eventbus.EventBus

/**
 * 主页-左边菜单布局
 */
class MainLeftView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), CovidReportStatusContract.View {
    /**
     * The presenter is created on first use, which is the first health-row click, and it gets this
     * view as its callback target.
     */
    private val mPresenter: CovidReportStatusPresenter by lazy {
        CovidReportStatusPresenter(this)
    }

    init {
        // Inflating attaches the layout as children of this FrameLayout. Every findViewById below
        // depends on that, and the ?. calls simply skip an id the layout lacks.
        View.inflate(mContext, R.layout.activity_main_left, this)
    }

    /**
     * 更新上报状态
     */
    fun updateHealthReportTip(showTip: Int) {
        val driverSession = DriverSession.instance
        // Unless the session is dispatching, nothing changes: the health row keeps its layout
        // visibility and the dot is left as it was.
        if (!driverSession.isDispatching()) {
            return
        }
        findViewById<RelativeLayout>(R.id.ll_health_report)?.visibility = View.VISIBLE
        // Any positive count shows the dot, and zero or negative hides it; for example, 2 gives
        // VISIBLE and 0 gives GONE. The invite and setting tips below follow the same rule.
        findViewById<ImageView>(R.id.ic_health_report_red_tip)?.visibility =
            if (showTip > 0) View.VISIBLE else View.GONE
    }

    /**
     * 更新邀请有奖红点提示
     */
    fun updateInviteTip(showTip: Int) {
        findViewById<ImageView>(R.id.iv_invite_icon_red_tip)?.visibility =
            if (showTip > 0) View.VISIBLE else View.GONE
    }

    /**
     * 更新设置红点提示
     */
    fun updateSettingTip(showTip: Int) {
        findViewById<ImageView>(R.id.iv_setting_icon_red_tip)?.visibility =
            if (showTip > 0) View.VISIBLE else View.GONE
    }

    override fun queryStatusError(message: String?) {
        // A null message produces no toast, so the failure passes silently.
        if (message != null) {
            ToastUtil.show(context, message)
        }
    }

    override fun queryStatusSuccess(bean: HealthStatusBean?) {
        // Both the bean and its status may be null. The brand name falls back to a fixed default
        // when the cached config has none.
        JumpUtil.gotoReport(bean?.status, CommonCacheModel.getInstance().getCommonConfig().brandName ?: "示例出行")
    }

    /**
     * Each row is bound to its own handler. Order, wallet, help and setting clicks log an event;
     * invite and health clicks do not.
     */
    fun bindMenuClicks(activity: BaseActivity) {
        findViewById<TextView>(R.id.tv_my_order_list)?.onViewClick {
            UmengHelper.trackEvent(R.string.umeng_click_route)
            JumpUtil.gotoPath("/order/list")
        }
        findViewById<TextView>(R.id.tv_my_wallet)?.onViewClick {
            UmengHelper.trackEvent(R.string.umeng_click_wallet)
            JumpUtil.gotoPath("/person/wallethome")
        }
        findViewById<TextView>(R.id.tv_help_center)?.onViewClick {
            WebViewActivity.launch(
                activity,
                CommonCacheModel.getInstance().getCommonConfig().helpCenterUrl
            )
            UmengHelper.trackEvent(R.string.umeng_click_help)
        }
        findViewById<RelativeLayout>(R.id.ll_menu_setting)?.onViewClick {
            UmengHelper.trackEvent(R.string.umeng_click_setting)
            // REORDER_TO_FRONT asks Android to bring an existing settings activity forward instead
            // of stacking another one.
            JumpUtil.gotoPath(
                "/person/setting", flags = listOf(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }

        findViewById<RelativeLayout>(R.id.ll_menu_invite)?.onViewClick {
            WebViewActivity.launch(
                activity,
                CommonCacheModel.getInstance().getCommonConfig().inviteUrl
            )
            // Resets the stored int under this key to 0 and then posts CodeEvent(1) on the default
            // bus, so subscribers elsewhere can react to the invite being opened.
            SPUtil.putInt("l_s_i", 0)
            EventBus.getDefault().post(CodeEvent(1))
        }
        findViewById<RelativeLayout>(R.id.ll_health_report)?.onViewClick {
            // The status query runs on every click, not only the first one.
            mPresenter.queryHealthReportStatus()
            // The flag defaults to true, so the first click ever stores false, hides the dot and
            // posts CodeEvent(3). Later clicks skip this block.
            val needRefresh = SPUtil.getBoolean("PROMPT_HEALTH_REPORT", true)
            if (needRefresh) {
                SPUtil.putBoolean("PROMPT_HEALTH_REPORT", false)
                findViewById<ImageView>(R.id.ic_health_report_red_tip)?.visibility = View.GONE
                EventBus.getDefault().post(CodeEvent(3))
            }
        }
    }

    fun bindUserInfo(userEntity: UserEntity) {
        // A null name or car number leaves the existing text in place rather than blanking it.
        userEntity.name?.let {
            findViewById<TextView>(R.id.tv_name)?.text = it
        }
        userEntity.carNo?.let {
            findViewById<TextView>(R.id.tv_car_info)?.text = it
        }

    }
}
