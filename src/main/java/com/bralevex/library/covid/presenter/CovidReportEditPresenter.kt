package com.bralevex.library.covid.presenter

import com.bralevex.library.covid.contract.CovidReportEditContract
import com.bralevex.library.covid.entity.CovidReportEditRequestBean
import com.bralevex.library.covid.rpc.mCovidRpcContract

/**
 * Requests of the health report form: the previous report to prefill it, the report rules, the
 * face/mask check of a new photo and the submission itself. Each result goes to the matching view
 * callback.
 */
class CovidReportEditPresenter(private val iView: CovidReportEditContract.View) {

    fun startBeforeReportDetailRequest() {
        // Sent with no parameters; both failure kinds go to the same view error.
        mCovidRpcContract.queryBeforeReportDetail(HashMap(), {
            iView.queryBeforeDetailSuccess(it)
        }, {
            iView.queryBeforeDetailError(it.msg)
        }, {
            iView.queryBeforeDetailError(it.msg)
        })
    }

    fun startCheckHealthRuleRequest() {
        mCovidRpcContract.queryHealthReportRule({
            iView.checkHealthRuleSuccess(it)
        }, {
            iView.checkHealthRuleError(it.msg)
        }, {
            iView.checkHealthRuleError(it.msg)
        })
    }

    /**
     * filePath and type identify the photo in the form, so the view can drop it again when the
     * check fails; photoUrl is the uploaded photo that is checked.
     */
    fun startCheckFaceRequest(filePath: String, type: Int, photoUrl: String?) {
        val params = HashMap<String, String>()
        // A null photoUrl sends the check without a "url" entry.
        photoUrl?.let { params["url"] = it }
        // filePath and type are handed back unchanged so the view can match this asynchronous
        // result to its photo.
        mCovidRpcContract.checkFace(params, {
            iView.checkFaceSuccess(filePath, type, it)
        }, {
            iView.checkFaceError(filePath, type, it.msg)
        }, {
            iView.checkFaceError(filePath, type, it.msg)
        })
    }

    /**
     * The region list holds province, city, district and street in that order.
     */
    fun startRequest(
        maskPhoto: String?,
        temperature: String?,
        contactAddress: String?,
        detailedAddress: String?,
        disinfectionVideo: String?,
        healthCode: String?,
        healthCodeStatus: String?,
        nucleicAcidDate: String?,
        nucleicAcidReport: String?,
        vaccinationDate: String?,
        vaccinationReport: String?,
        visitRegisterCode: String?,
        reportType: String?,
        pcd: List<String?>?
    ) {
        // Missing region entries become null. A list of two gives province and city, with area and
        // street null; entries past the fourth are ignored.
        val bean = CovidReportEditRequestBean(
            maskPhoto = maskPhoto,
            temperature = temperature,
            contactAddress = contactAddress,
            detailedAddress = detailedAddress,
            disinfectionVideo = disinfectionVideo,
            healthCode = healthCode,
            healthCodeStatus = healthCodeStatus,
            nucleicAcidDate = nucleicAcidDate,
            nucleicAcidReport = nucleicAcidReport,
            vaccinationDate = vaccinationDate,
            vaccinationReport = vaccinationReport,
            visitRegisterCode = visitRegisterCode,
            reportType = reportType,
            province = pcd?.getOrNull(0),
            city = pcd?.getOrNull(1),
            area = pcd?.getOrNull(2),
            street = pcd?.getOrNull(3)
        )
        // The two failure kinds carry their code in different fields, errorCode and code. Both
        // reach the view as the error code.
        mCovidRpcContract.createReport(bean, {
            iView.editReportSuccess(it)
        }, {
            iView.editReportError(it.errorCode, it.msg)
        }, {
            iView.editReportError(it.code, it.msg)
        })
    }
}
