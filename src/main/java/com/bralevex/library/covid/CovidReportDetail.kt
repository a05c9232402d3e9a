/*
 * Shows one submitted health report read-only. The report id arrives through router injection, the
 * presenter fetches the report, and the success callback fills each row view. A loading dialog is
 * shown before the request and dismissed in both callbacks. Each row's setStatusDetail receives
 * whether its governing field is null or empty. Dependent rows, such as the health-code status or
 * the document dates, follow the emptiness of their parent item, not their own value.
 */
package com.bralevex.library.covid

import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.covid.contract.CovidReportDetailContract
import com.bralevex.library.covid.entity.CovidReportEditRequestBean
import com.bralevex.library.covid.presenter.CovidReportDetailPresenter
import com.bralevex.library.covid.utils.CovidReportUtil
import com.bralevex.library.covid.view.CovidReportCameraItemView
import com.bralevex.library.covid.view.CovidReportEditItemView
import com.bralevex.library.covid.view.CovidReportSelectItemView
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.util.CommonUtils

/**
 * @description 查看健康申报
 */
@Route(path = "/covid/detail")
class CovidReportDetail : BaseBarActivity(), CovidReportDetailContract.View {
    /**
     * ARouter.inject fills this from the EXTRA_DATA extra, and it is passed unchanged to the
     * presenter, possibly as null.
     */
    @Autowired(name = "EXTRA_DATA")
    @JvmField
    var reportId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.covid_report_detail
    }

    override fun getBarTitle(): String {
        return "查看健康申报"
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    override fun getNavigationListener(): () -> Unit {
        return { finish() }
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    /**
     * The loading dialog is shown first because either presenter callback dismisses it. The first
     * use here also creates the lazy presenter.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showLoadingDialog()
        mPresenter.startRequest(reportId)
    }

    override fun initView() {
    }

    /**
     * Injection comes before super.onCreate, so reportId is already set for whatever the base
     * class runs during onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    private val mPresenter by lazy { CovidReportDetailPresenter(this) }

    override fun queryDetailError(errorMsg: String?) {
        dismissLoading()
        errorMsg?.let {
            CommonUtils.toast(this, it)
        }
    }

    /**
     * A null bean only dismisses the dialog and leaves every row untouched. Every lookup uses !!,
     * so a row id missing from the layout throws a NullPointerException.
     */
    override fun queryDetailSuccess(data: CovidReportEditRequestBean?) {
        dismissLoading()
        data?.let {
            findViewById<CovidReportEditItemView>(R.id.covidReportDetailTemperature)!!.apply {
                setStatusDetail(data.temperature.isNullOrEmpty())
                setData(data.temperature)
            }
            findViewById<CovidReportCameraItemView>(R.id.covidReportDetailPhoto)!!.apply {
                setStatusDetail(data.maskPhoto.isNullOrEmpty())
                setImage(data.maskPhoto)
            }
            findViewById<CovidReportCameraItemView>(R.id.covidReportDetailHealthCode)!!.apply {
                setStatusDetail(data.healthCode.isNullOrEmpty())
                setImage(data.healthCode)
            }
            // This row is keyed on healthCode, not healthCodeStatus. If a health-code image is
            // present but no status, the row still counts as filled.
            findViewById<CovidReportSelectItemView>(R.id.covidReportDetailHealthCodeStatus)!!.apply {
                setStatusDetail(data.healthCode.isNullOrEmpty())
                setData(data.healthCodeStatus)
            }
            findViewById<CovidReportCameraItemView>(R.id.covidReportDetailCode)!!.apply {
                setStatusDetail(data.visitRegisterCode.isNullOrEmpty())
                setImage(data.visitRegisterCode)
            }
            findViewById<CovidReportCameraItemView>(R.id.covidReportDetailDocument)!!.apply {
                setStatusDetail(data.nucleicAcidReport.isNullOrEmpty())
                setImage(data.nucleicAcidReport)
            }
            findViewById<CovidReportSelectItemView>(R.id.covidReportDetailDocumentDate)!!.apply {
                setStatusDetail(data.nucleicAcidReport.isNullOrEmpty())
                // The raw date string is converted by CovidReportUtil.transferString2Date2 before
                // display. The emptiness check follows the report image, not the date.
                setData(CovidReportUtil.transferString2Date2(data.nucleicAcidDate))
            }
            findViewById<CovidReportCameraItemView>(R.id.covidReportDetailVaccine)!!.apply {
                setStatusDetail(data.vaccinationReport.isNullOrEmpty())
                setImage(data.vaccinationReport)
            }
            findViewById<CovidReportSelectItemView>(R.id.covidReportDetailVaccineDate)!!.apply {
                setStatusDetail(data.vaccinationReport.isNullOrEmpty())
                setData(CovidReportUtil.transferString2Date2(data.vaccinationDate))
            }
            findViewById<CovidReportCameraItemView>(R.id.covidReportDetailVideo)!!.apply {
                // This is the only row that passes report_video as a second argument, and it fills
                // through setVideo instead of setImage.
                setStatusDetail(data.disinfectionVideo.isNullOrEmpty(), "report_video")
                setVideo(data.disinfectionVideo)
            }
            findViewById<CovidReportSelectItemView>(R.id.covidReportDetailAddress)!!.apply {
                setStatusDetail(data.contactAddress.isNullOrEmpty())
                setData(data.contactAddress)
                // A null province, city, area or street becomes an empty string before it is
                // passed to setPCD.
                setPCD(data.province ?: "", data.city ?: "", data.area ?: "", data.street ?: "")
            }
            findViewById<CovidReportEditItemView>(R.id.covidReportDetailAddressDetail)!!.apply {
                setStatusDetail(data.contactAddress.isNullOrEmpty())
                setData(data.detailedAddress)
            }
        }
    }

    override fun registerListener() {
        // This button opens the main activity, whereas the toolbar icon only finishes this page.
        findViewById<TextView>(R.id.covidReportDetailBack)!!.setOnClickListener {
            JumpUtil.gotoMainActivity(this)
        }
    }
}
