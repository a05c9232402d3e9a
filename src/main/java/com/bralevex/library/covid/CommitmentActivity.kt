/*
 * Shows a commitment letter filled from the cached user and the brand name passed in the intent,
 * and puts it in front of the health-report pages. The JumpUtil extensions below read the
 * PROMPT_COMMITMENT preference, with true as the fallback, and while it reads true they send every
 * report route to this page. Agreeing clears that flag and then queries the report status. The
 * success callback re-enters gotoReport, which now picks the edit or result page by status before
 * this activity finishes.
 */
package com.bralevex.library.covid

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.dorrenor.module.basecommon.cache.CacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.covid.contract.CovidReportStatusContract
import com.bralevex.library.covid.entity.HealthStatusBean
import com.bralevex.library.covid.presenter.CovidReportStatusPresenter
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.util.storage.SPUtil
import java.text.SimpleDateFormat

/**
 * @description 承诺函
 */
@Route(path = "/covid/commitment")
class CommitmentActivity : BaseBarActivity(), CovidReportStatusContract.View {
    /**
     * Read from EXTRA_BRAND_NAME in dealIntent, and null when that extra is absent. It is inserted
     * twice into the second paragraph of the letter.
     */
    private var mBrandName: String? = ""
    private val mPresenter by lazy {
        CovidReportStatusPresenter(this)
    }

    override fun dealIntent(intent: Intent) {
        mBrandName = intent.getStringExtra("EXTRA_BRAND_NAME")
    }

    override fun getLayoutId() = R.layout.activity_commitment

    override fun getBarTitle() = ""

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_black_back
    }

    override fun getNavigationListener(): () -> Unit {
        return { closeActivity() }
    }

    override fun isBarDarkMode() = false

    override fun isGradientStatusBar() = false

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        val userModel = CacheModel.instance.user
        findViewById<TextView>(R.id.tv_name)?.text = getString(R.string.placeholder_myself_name,
            userModel.name)
        findViewById<TextView>(R.id.tv_id_number)?.text = getString(R.string.placeholder_id_number,
            userModel.idcard)
        // The same car number fills both the brand line and the number line. When it is null, both
        // lines are hidden.
        val carNoStr = userModel.carNo
        if (carNoStr != null) {
            findViewById<TextView>(R.id.tv_car_brand)?.text =
                getString(R.string.placeholder_car_brand,
                    carNoStr)
            findViewById<TextView>(R.id.tv_car_number)?.text =
                getString(R.string.placeholder_car_number,
                    carNoStr)
        } else {
            findViewById<TextView>(R.id.tv_car_brand)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_car_number)?.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_acceptor)?.text = getString(R.string.placeholder_acceptor,
            userModel.name)
        // Stamped with the device's current date when the view is built, formatted as
        // year-month-day.
        findViewById<TextView>(R.id.tv_commit_date)?.text =
            getString(R.string.placeholder_commit_date,
                TimeUtils.millis2String(System.currentTimeMillis(),
                    SimpleDateFormat("yyyy-MM-dd")))
        findViewById<TextView>(R.id.tv_commitment_letter_content2)?.text =
            getString(R.string.str_commitment_letter_content2,
                mBrandName,
                mBrandName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar?.findViewById<RelativeLayout>(R.id.rl_toolbar)?.setBackgroundColor(
            ContextCompat.getColor(this, R.color.color_F7F7F7))
    }

    override fun statusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.color_F7F7F7)
    }

    /**
     * A null message is dropped. The page stays open, so the user can press agree again.
     */
    override fun queryStatusError(errorMsg: String?) {
        errorMsg?.let {
            CommonUtils.toast(this, it)
        }
    }

    /**
     * The flag was cleared on agree, so gotoReport skips the letter. Status -1 opens the edit page
     * and 0, 1 or 2 open the result page. Null or any other status opens nothing, but this page
     * still closes.
     */
    override fun queryStatusSuccess(bean: HealthStatusBean?) {
        JumpUtil.gotoReport(bean?.status)
        finish()
    }

    override fun registerListener() {
        findViewById<Button?>(R.id.btn_disagree)?.setOnClickListener {
            finish()
        }
        findViewById<Button?>(R.id.btn_agree_and_authorize)?.setOnClickListener {
            // The flag is cleared before the query so that the success callback is not sent back
            // to this page. It stays cleared even if the query fails.
            SPUtil.putBoolean("PROMPT_COMMITMENT", false)
            mPresenter.queryHealthReportStatus()
        }
    }
}

/**
 * While the letter is still pending, this opens the letter page and turns a null brandName into an
 * empty string. Otherwise it switches on status, and brandName is not passed on to gotoReportEdit.
 */
fun JumpUtil.gotoReport(status: Int? = -1, brandName: String? = "") {
    // 未同意承诺函前先跳转承诺函页面
    if (SPUtil.getBoolean("PROMPT_COMMITMENT", true)) {
        gotoPath("/covid/commitment", map = hashMapOf("EXTRA_BRAND_NAME" to (brandName ?: "")))
    } else {
        when (status) {
            -1 -> {
                gotoReportEdit()
            }
            0, 1, 2 -> {
                gotoReportResult()
            }
        }
    }
}

/**
 * Repeats the letter check so that direct callers of the edit page are also held back. A null
 * again is sent as false in EXTRA_AGAIN.
 */
fun JumpUtil.gotoReportEdit(again: Boolean? = false, brandName: String? = "") {
    if (SPUtil.getBoolean("PROMPT_COMMITMENT", true)) {
        gotoPath("/covid/commitment", map = hashMapOf("EXTRA_BRAND_NAME" to (brandName ?: "")))
    } else {
        gotoPath("/covid/edit", map = hashMapOf("EXTRA_AGAIN" to (again ?: false)))
    }
}

/**
 * With data, the result page gets it as EXTRA_DATA, and with null it opens without extras. The two
 * branches exclude each other, so exactly one navigation happens.
 */
fun JumpUtil.gotoReportResult(data: Int? = null) {
    data?.let {
        gotoPath("/covid/result", map = hashMapOf("EXTRA_DATA" to it))
    }
    if (data == null) {
        gotoPath("/covid/result")
    }
}
