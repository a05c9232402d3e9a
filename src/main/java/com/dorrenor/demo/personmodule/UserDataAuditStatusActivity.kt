/*
 * Shows the review state of the user's submitted data. initData asks the lazily built presenter to
 * load the status, and renderStatus draws a loaded result. renderStatus posts the result on
 * EventBus, empties the status_info container and appends one inflated panel chosen by the status
 * code: a step tracker while under review, a reason panel when changes are needed, or edit and
 * view links when complete. A RESULT_OK for request 291 triggers another load, and renderStatus
 * redraws the panel from that result.
 */
package com.dorrenor.demo.personmodule

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.widget.progress.step.StepItem
import com.dorrenor.widget.progress.step.StepStatus
import com.dorrenor.widget.progress.step.StepTrackingView
import com.dorrenor.widget.scroll.MaxHeightScrollScrollView
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.entity.UserInfoAudit
import com.bralevex.library.log.withdraw.UserDataAuditPresenter
import com.bralevex.library.log.util.CommonUtils
import org.greenrobot.eventbus.EventBus

@Route(path = "/person/user")
@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class UserDataAuditStatusActivity : BaseKoinActivity() {

    /**
     * Created on first access, which is initData, and then reused for reloads and for the
     * openCompleteInfo clicks.
     */
    private val mPresenter: UserDataAuditPresenter by lazy {
        UserDataAuditPresenter(this, getSkioApi())
    }

    companion object {}

    override fun initView() {
    }

    override fun getLayoutId() = R.layout.activity_user_data_audit_status

    override fun registerListener() {
        // The `!!` requires tv_support in the layout; a click dials supportPhone from the cached
        // common config.
        CommonUtils.onViewClick(findViewById<View>(R.id.tv_support)!!) {
            CommonUtils.dial(
                this,
                CommonCacheModel.getInstance().getCommonConfig().supportPhone
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter.loadAuditStatus()
    }

    /**
     * Builds three steps: the first is marked done with the creation date, the second is underway
     * with the estimated finish date in its text, and the third is pending with an empty
     * description.
     */
    private fun showUnderwayStatus(dta: UserInfoAudit) {
        findViewById<ImageView>(R.id.status_icon)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_audit_underway))
        findViewById<TextView>(R.id.status_hint)?.text = "资料审核中"
        // The let block ends with the inflated view, so also receives that view, not the step
        // list.
        ArrayList<StepItem>().let {
            it.add(TestStepProgressData("发起资料完善申请", dta.createDate, StepStatus.SELECTED))
            it.add(TestStepProgressData("审核处理中", "预计${dta.estimateAuditDate}前审核完成", StepStatus.UNDERWAY))
            it.add(TestStepProgressData("审核通过/驳回", "", StepStatus.NORMAL))
            View.inflate(this, R.layout.item_user_data_audit_underway, null)
                .apply {
                    this.findViewById<StepTrackingView>(R.id.step_view)?.setStep(it)
                    // The item layout must contain go_back_home; tapping it only closes this page.
                    CommonUtils.onViewClick(this.findViewById<View>(R.id.go_back_home)!!) {
                        finish()
                    }

                }
        }.also {
            findViewById<LinearLayout>(R.id.status_info)?.addView(it)
        }
    }

    /**
     * Builds the panel for status 4, which shows the rejection reason in a scroll area with a
     * capped height and links to the completion flow.
     */
    private fun showFailedStatus(dta: UserInfoAudit) {
        findViewById<ImageView>(R.id.status_icon)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_audit_failed))
        findViewById<TextView>(R.id.status_hint)?.text = "资料待完善"
        View.inflate(this, R.layout.item_user_data_audit_failed, null).apply {
            val failedReason = this.findViewById<TextView>(R.id.failed_reason)!!
            val scroll = this.findViewById<MaxHeightScrollScrollView>(R.id.scroll_view)!!
            // The panel is posted before it is added to status_info, and View.post holds the
            // Runnable until the view is attached, so the height is applied after attachment.
            scroll.post(ScrollHeightUpdater(scroll, this.findViewById<FrameLayout>(R.id.scroll_view_root)!!))
            CommonUtils.onViewClick(this.findViewById<View>(R.id.edit_failed_info)!!) {
                mPresenter.openCompleteInfo()
            }
            failedReason.text = dta.unvalid
        }.also {
            findViewById<LinearLayout>(R.id.status_info)?.addView(it)
        }
    }

    private fun showSuccessStatus(dta: UserInfoAudit) {
        findViewById<ImageView>(R.id.status_icon)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_audit_success))
        findViewById<TextView>(R.id.status_hint)?.text = "资料已完善"
        View.inflate(this, R.layout.item_user_data_audit_success, null).apply {
            CommonUtils.onViewClick(this.findViewById<View>(R.id.edit_info)!!) {
                mPresenter.openCompleteInfo()
            }
            // Calling the object runs its invoke, which jumps to the account page.
            CommonUtils.onViewClick(this.findViewById<View>(R.id.check_info)!!) { AccountJumpAction() }
        }.also {
            findViewById<LinearLayout>(R.id.status_info)?.addView(it)
        }
    }

    /**
     * Posts a non-null result on the default EventBus; nothing is posted when loading yields
     * nothing. Each non-null result clears the status container first, so
     * repeated loads never stack panels.
     */
    fun renderStatus(dta: UserInfoAudit?) {
        // A null result changes nothing, so the current panel stays on screen.
        dta?.let {
            EventBus.getDefault().post(it)
            findViewById<LinearLayout>(R.id.status_info)?.removeAllViews()
            // 1 closes the page, 2 is under review, 3 is completed, 4 needs changes
            when (it.status) {
                3 -> showSuccessStatus(it)
                4 -> showFailedStatus(it)
                2 -> showUnderwayStatus(it)
                // The container is already cleared here, so any code outside 1 to 4 leaves the
                // status area empty.
                1 -> finish()
            }
        }
    }

    override fun getBarTitle(): String = getString(R.string.str_user_data)

    override fun getNavigationIcon() = R.drawable.ic_white_back
    /**
     * The navigation icon goes through onBackPressed instead of calling finish directly.
     */
    override fun getNavigationListener(): () -> Unit = { onBackPressed() }
    /**
     * Adapts a title, a nullable description and a StepStatus to StepItem for StepTrackingView;
     * createDate may be null here.
     */
    data class TestStepProgressData(var stepTitle: String, val time: String?, var stepStatus: StepStatus) : StepItem {
        override fun getTitle(): String = stepTitle
        override fun getDescription(): String? = time
        override fun getStatus(): StepStatus = stepStatus
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, so only 291 with RESULT_OK
        // reloads.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                291 -> {
                    mPresenter.loadAuditStatus()
                }
            }
        }
    }
}
