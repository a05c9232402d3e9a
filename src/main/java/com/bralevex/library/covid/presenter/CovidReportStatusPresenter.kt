package com.bralevex.library.covid.presenter

import com.bralevex.library.covid.contract.CovidReportStatusContract
import com.bralevex.library.covid.rpc.mCovidRpcContract

/**
 * Asks for the driver's current health report status and hands the result or the error message to
 * the view.
 */
class CovidReportStatusPresenter(private val iView: CovidReportStatusContract.View) {

    fun queryHealthReportStatus() {
        // An empty map sends no id, so the server decides which report to answer for.
        mCovidRpcContract.queryHealthStatus(HashMap(), {
            iView.queryStatusSuccess(it)
        }, {
            // Both failure paths pass on only the message, which may be null.
            iView.queryStatusError(it.msg)
        }, {
            iView.queryStatusError(it.msg)
        })
    }
}
