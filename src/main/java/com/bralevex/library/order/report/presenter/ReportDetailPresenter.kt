package com.bralevex.library.order.report.presenter

import com.bralevex.library.order.report.contract.ReportDetailContract
import com.bralevex.library.order.rpc.mReportRpcContract

/**
 * Loads one report record by its number for the detail screen.
 */
class ReportDetailPresenter(private val iView: ReportDetailContract.View) {

    fun startRequest(reportNo: String?) {
        val params = HashMap<String, String>()
        reportNo?.let { params["no"] = it }
        mReportRpcContract.queryReportDetails(params, {
            iView.queryDetailSuccess(it)
        }, {
            iView.queryDetailError(it.msg)
        }, {
            iView.queryDetailError(it.msg)
        })
    }
}
