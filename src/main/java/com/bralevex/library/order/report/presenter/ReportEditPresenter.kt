package com.bralevex.library.order.report.presenter

import com.bralevex.library.order.report.contract.ReportEditContract
import com.bralevex.library.order.report.entity.ReportEditRequestBean
import com.bralevex.library.order.rpc.mReportRpcContract

/**
 * Sends a new trip report (order, reason, description, uploaded picture addresses).
 */
class ReportEditPresenter(private val iView: ReportEditContract.View) {

    fun startRequest(orderNo: String?, reasonId: String?, content: String?, imgUrl: List<String>?) {
        val request = ReportEditRequestBean(orderNo, reasonId, content, imgUrl?.toMutableList())
        mReportRpcContract.createReport(request, {
            iView.editReportSuccess(it)
        }, {
            iView.editReportError(it.msg)
        }, {
            iView.editReportError(it.msg)
        })
    }
}
