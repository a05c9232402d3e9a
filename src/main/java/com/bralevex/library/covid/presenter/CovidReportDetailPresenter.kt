/*
 * Sends the report id to queryReportDetail and routes the outcome to the view: the result goes to
 * queryDetailSuccess, and the message from either failure callback goes to queryDetailError.
 */
package com.bralevex.library.covid.presenter

import com.bralevex.library.covid.contract.CovidReportDetailContract
import com.bralevex.library.covid.rpc.mCovidRpcContract

/**
 * Loads one submitted health report by its id for the detail screen.
 */
class CovidReportDetailPresenter(private val iView: CovidReportDetailContract.View) {

    fun startRequest(reportId: String?) {
        val params = HashMap<String, String>()
        // A null id sends an empty map without the "id" key.
        reportId?.let { params["id"] = it }
        mCovidRpcContract.queryReportDetail(params, {
            iView.queryDetailSuccess(it)
        }, {
            iView.queryDetailError(it.msg)
        }, {
            iView.queryDetailError(it.msg)
        })
    }
}
