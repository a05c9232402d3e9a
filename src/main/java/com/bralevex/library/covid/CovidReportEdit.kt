/*
 * Runs a health-declaration form screen. When the screen is not opened as "again", it shows a
 * loading dialog and asks the presenter for field rules. checkHealthRuleSuccess applies those
 * rules to the fields and then requests the previous declaration, which queryBeforeDetailSuccess
 * uses to prefill the form. Each mask photo goes through a face check. Any result other than
 * status 2 removes the photo and posts CovidReportEvent, which this activity also receives to
 * decide whether the commit button is enabled. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.bralevex.library.covid

import android.os.Bundle
import android.text.InputType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.baselibrary.event.NoticeDriveEvent
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.covid.contract.CovidReportEditContract
import com.bralevex.library.covid.entity.CovidReportCheckFaceBean
import com.bralevex.library.covid.entity.CovidReportEditRequestBean
import com.bralevex.library.covid.entity.CovidReportEditResponseBean
import com.bralevex.library.covid.entity.HealthReportRuleBean
import com.bralevex.library.covid.event.CovidReportEvent
import com.bralevex.library.covid.presenter.CovidReportEditPresenter
import com.bralevex.library.covid.utils.CovidReportUtil
import com.bralevex.library.covid.view.regionPicker.Initializer
import com.alibaba.android.arouter.launcher.ARouter
import com.bralevex.library.log.util.CommonUtils
import kotlinx.android.synthetic.main.covid_report_edit.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/covid/edit")
class CovidReportEdit : BaseBarActivity(), CovidReportEditContract.View {
    /**
     * Filled from the route extra by the injection in onCreate. A value of "1" also prefills
     * temperature, health code, visit code and video from the previous declaration. It is sent as
     * the report type unless again is true, in which case null is sent.
     */
    @JvmField
    @Autowired(name = "EXTRA_REPORT_TYPE")
    var reportType = "0"

    /**
     * When true, only the mask photo status is set, no rule request is made, and a successful
     * submit posts NoticeDriveEvent and returns to the main activity instead of the result page.
     */
    @JvmField
    @Autowired(name = "EXTRA_AGAIN")
    var again = false

    /**
     * Created on first use with this activity as its view. Every request result comes back through
     * the View callbacks below.
     */
    private val mPresenter: CovidReportEditPresenter by lazy {
        return@lazy CovidReportEditPresenter(this)
    }

    /**
     * Assigned by checkCommitContent right before startRequest reads it. It is null when the
     * temperature field is not visible.
     */
    private var temperature: String? = null

    /**
     * Returns true to block submission. Unparsable or null text is caught and leaves local at 0,
     * so it fails the range check. For example, "36.5" passes, "45" passes, "45.1" fails, and an
     * empty string becomes 0 and fails.
     */
    private fun checkCommitContent(): Boolean {//true表示体温异常，不能提交
        if (covidReportEditTemperature.isVisible()) {
            temperature = covidReportEditTemperature.getResult()
            var local = 0f
            try {
                local = temperature!!.toFloat()
            } catch (e: Exception) {
            }
            if (local < 35 || local > 45) {
                CommonUtils.toast(this, "您的体温异常，今日无法出车，请再次确认")
                return true
            }
        } else {
            temperature = null
        }
        return false
    }

    /**
     * Clears the slot for this photo type and deletes the rejected file so the failed picture is
     * not submitted.
     */
    override fun checkFaceError(filePath: String, type: Int, error: String?) {
        dismissLoading()
        covidReportEditPhoto?.resetImgAdapter(type)
        covidReportEditPhoto?.delPic(filePath)
        error?.let { CommonUtils.toast(this, it) }
    }

    /**
     * A null bean only dismisses the loading dialog. Status 2 keeps the photo. Any other status
     * clears it and posts CovidReportEvent so the commit button state is recomputed.
     */
    override fun checkFaceSuccess(filePath: String, type: Int, bean: CovidReportCheckFaceBean?) {
        dismissLoading()
        if (null == bean) return
        val nType = bean.status
        if (nType != 2) {
            covidReportEditPhoto?.resetImgAdapter(type)
            EventBus.getDefault().post(CovidReportEvent())
            covidReportEditPhoto?.delPic(filePath)
        }
        // Codes 0, 1 and 3 ask for a specific retake. Any unlisted code falls to the timeout
        // message.
        when (nType) {
            0 -> {
                CommonUtils.toast(this, "未检测出人脸或清晰度不足，请重新拍摄")
            }
            1 -> {
                CommonUtils.toast(this, "未佩戴口罩，请您佩戴口罩后重新拍摄")
            }
            3 -> {
                CommonUtils.toast(this, "口罩未戴好，请正确佩戴口罩后重新拍摄")
            }
            2 -> {
                CommonUtils.toast(this, "上传成功")
            }
            else -> {
                CommonUtils.toast(this, "识别超时，请重新上传")
            }
        }
    }

    override fun checkHealthRuleError(error: String?) {
        dismissLoading()
        error?.let { CommonUtils.toast(this, it) }
    }

    /**
     * The loading dialog is left open here because the detail request issued at the end of this
     * method dismisses it in either of its callbacks. That request is made even when the rule bean
     * or its rule is null.
     */
    override fun checkHealthRuleSuccess(healthRuleBean: HealthReportRuleBean?) {
        healthRuleBean?.let { bean ->
            bean.getRule()?.let {
                covidReportEditPhoto.setStatus(it.maskPhoto)
                covidReportEditHealthCode.setStatus(it.healthCode)
                covidReportEditHealthCodeStatus.setStatus(it.healthCodeStatus)
                covidReportEditCode.setStatus(it.visitRegisterCode)
                covidReportEditDocument.setStatus(it.nucleicAcidReport)
                covidReportEditDocumentDate.setStatus(it.nucleicAcidDate)
                covidReportEditVaccine.setStatus(it.vaccinationReport)
                covidReportEditVaccineDate.setStatus(it.vaccinationDate)
                covidReportEditVideo.setStatus(it.disinfectionVideo, "report_video")
                covidReportEditAddress.setStatus(it.contactAddress)
                covidReportEditAddressDetail.setStatus(it.detailedAddress)
            }
        }
        mPresenter.startBeforeReportDetailRequest()
    }

    /**
     * Error 102009 reloads the rule configuration, which also triggers a fresh detail query
     * through checkHealthRuleSuccess. Any other code, or a missing code, only shows the message if
     * one is present.
     */
    override fun editReportError(errCode: Int?, error: String?) {
        dismissLoading()
        errCode?.let {
            if (it == 102009) {
                //更新健康申报配置
                showLoadingDialog()
                mPresenter.startCheckHealthRuleRequest()
            } else error?.let { CommonUtils.toast(this, it) }
        } ?: run {
            error?.let { CommonUtils.toast(this, it) }
        }
    }

    /**
     * Without a returned id, the result page is opened with no EXTRA_DATA.
     */
    override fun editReportSuccess(bean: CovidReportEditResponseBean?) {
        dismissLoading()
        CommonUtils.toast(this, "提交成功")
        if (again) {
            EventBus.getDefault().post(NoticeDriveEvent())
            JumpUtil.gotoMainActivity(this)
        } else {
            bean?.id?.let {
                JumpUtil.gotoPath("/covid/result", activity = this, map = hashMapOf("EXTRA_DATA" to it))
            } ?: run {
                JumpUtil.gotoPath("/covid/result", activity = this)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.covid_report_edit
    }

    override fun getBarTitle(): String? {
        return "健康申报"
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    override fun getNavigationIcon(): Int? {
        return R.drawable.ic_white_back
    }

    /**
     * The toolbar back icon simply closes the screen.
     */
    override fun getNavigationListener(): () -> Unit {
        return {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        Initializer.init(this)
    }

    override fun initView() {
        // A numeric decimal keyboard matches the toFloat parsing in checkCommitContent.
        covidReportEditTemperature.getEdit().inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (again) {//再次出车，显示口罩图
            covidReportEditPhoto.setStatus(1)
        } else {
            //更新健康申报配置
            showLoadingDialog()
            mPresenter.startCheckHealthRuleRequest()
            // Temperature is made visible only on a first report. In again mode, the rule request
            // and the prefill chain are not started.
            covidReportEditTemperature.setStatus(1)
        }
    }

    override fun registerListener() {
        covidReportEditCommit.setOnClickListener {
            // Ignores clicks while onCovidReportEvent has disabled the button because required
            // fields are empty.
            if (!covidReportEditCommit.isEnabled) return@setOnClickListener
            //校验字段
            if (checkCommitContent()) return@setOnClickListener
            showLoadingDialog()
            // Arguments are positional. Date fields are converted with transferString2Date, the
            // report type is null in again mode, and getPCD supplies the region parts for the
            // address.
            mPresenter.startRequest(
                covidReportEditPhoto.getSingleResult(),
                temperature,
                covidReportEditAddress.getResult(),
                covidReportEditAddressDetail.getResult(),
                covidReportEditVideo.getSingleResult(),
                covidReportEditHealthCode.getSingleResult(),
                covidReportEditHealthCodeStatus.getResult(),
                CovidReportUtil.transferString2Date(covidReportEditDocumentDate.getResult()),
                covidReportEditDocument.getSingleResult(),
                CovidReportUtil.transferString2Date(covidReportEditVaccineDate.getResult()),
                covidReportEditVaccine.getSingleResult(),
                covidReportEditCode.getSingleResult(), if (again) null else reportType,
                covidReportEditAddress.getPCD()
            )
        }
        // Every photo picked starts a face check. Its result arrives in checkFaceSuccess or
        // checkFaceError with the same filePath and type.
        covidReportEditPhoto.setListener { filePath, type ->
            showLoadingDialog()
            mPresenter.startCheckFaceRequest(
                filePath,
                type,
                covidReportEditPhoto.getSingleResult()
            )
        }
    }

    /**
     * Enables commit only when every visible field has a value, and hidden fields are ignored. For
     * example, if the temperature field is visible and empty, the button turns gray and disabled
     * even when all other fields are filled.
     */
    @Subscribe
    fun onCovidReportEvent(event: CovidReportEvent) {
        fun isEmpty() =
            (covidReportEditTemperature.let { it.isVisible() && it.getResult().isNullOrEmpty() }) ||
            (covidReportEditPhoto.let { it.isVisible() && it.getSingleResult().isNullOrEmpty() }) ||
            (covidReportEditHealthCode.let { it.isVisible() && it.getSingleResult().isNullOrEmpty() }) ||
            (covidReportEditHealthCodeStatus.let { it.isVisible() && it.getResult().isNullOrEmpty() }) ||
            (covidReportEditCode.let { it.isVisible() && it.getSingleResult().isNullOrEmpty() }) ||
            (covidReportEditDocument.let { it.isVisible() && it.getSingleResult().isNullOrEmpty() }) ||
            (covidReportEditDocumentDate.let { it.isVisible() && it.getResult().isNullOrEmpty() }) ||
            (covidReportEditVaccine.let { it.isVisible() && it.getSingleResult().isNullOrEmpty() }) ||
            (covidReportEditVaccineDate.let { it.isVisible() && it.getResult().isNullOrEmpty() }) ||
            (covidReportEditVideo.let { it.isVisible() && it.getSingleResult().isNullOrEmpty() }) ||
            (covidReportEditAddress.let { it.isVisible() && it.getResult().isNullOrEmpty() }) ||
            (covidReportEditAddressDetail.let { it.isVisible() && it.getResult().isNullOrEmpty() })
        if (isEmpty()) {
            covidReportEditCommit.isEnabled = false
            covidReportEditCommit.setBackgroundResource(R.drawable.shape_covid_report_edit_commit_gray)
        } else {
            covidReportEditCommit.isEnabled = true
            covidReportEditCommit.setBackgroundResource(R.drawable.shape_covid_report_edit_commit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that reportType and again already hold route
        // values when the base class starts the screen.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and removed in onDestroy, so events are received only
        // while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun queryBeforeDetailError(error: String?) {
        dismissLoading()
        error?.let { CommonUtils.toast(this, it) }
    }

    /**
     * Fields that every report type shares are always refilled: nucleic acid, vaccine and address.
     * Dates pass through transferString2Date2, and null province, city, area or street parts
     * become empty strings before setPCD.
     */
    override fun queryBeforeDetailSuccess(bean: CovidReportEditRequestBean?) {
        dismissLoading()
        bean?.let {
            if (reportType == "1") {
                covidReportEditTemperature.setData(it.temperature)
                covidReportEditHealthCode.setImage(it.healthCode)
                covidReportEditHealthCodeStatus.setData(it.healthCodeStatus)
                covidReportEditCode.setImage(it.visitRegisterCode)
                covidReportEditVideo.setVideo(it.disinfectionVideo)
            }
            covidReportEditDocument.setImage(it.nucleicAcidReport)
            covidReportEditDocumentDate.setData(
                CovidReportUtil.transferString2Date2(
                    it.nucleicAcidDate
                )
            )
            covidReportEditVaccine.setImage(it.vaccinationReport)
            covidReportEditVaccineDate.setData(
                CovidReportUtil.transferString2Date2(
                    it.vaccinationDate
                )
            )
            covidReportEditAddress.setData(it.contactAddress)
            covidReportEditAddress.setPCD(it.province ?: "", it.city ?: "", it.area ?: "", it.street ?: "")
            covidReportEditAddressDetail.setData(it.detailedAddress)
        }
    }
}
