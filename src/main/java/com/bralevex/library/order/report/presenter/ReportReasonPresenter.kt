/*
 * Asks mReportRpcContract for the reasons and calls one view method per answer:
 * queryReasonListEmpty for a null or empty list, queryReasonListSuccess otherwise, and
 * queryReasonListError with the msg of either an HTTP or an API failure.
 */
package com.bralevex.library.order.report.presenter

import com.bralevex.library.order.report.contract.ReportReasonContract
import com.bralevex.library.order.rpc.mReportRpcContract

/**
 * Loads the reasons a driver can choose for a report.
 */
class ReportReasonPresenter(private val iView: ReportReasonContract.View) {

    fun startRequest() {
        mReportRpcContract.queryReportReasonList({
            if (it.isNullOrEmpty()) {
                iView.queryReasonListEmpty()
            } else {
                iView.queryReasonListSuccess(it)
            }
        }, {
            iView.queryReasonListError(it.msg)
        }, {
            iView.queryReasonListError(it.msg)
        })
    }
}
