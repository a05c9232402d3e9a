package com.bralevex.library.order.report.presenter

import com.bralevex.library.order.report.contract.ReportListContract
import com.bralevex.library.order.rpc.mReportRpcContract

/**
 * Loads the report records page by page: a refresh starts again at page 1, a load asks for the
 * page after the last one loaded.
 */
class ReportListPresenter(private val iView: ReportListContract.View) {

    private val pageSize = 20
    private var pageNum = 1

    fun startRequest(isRefresh: Boolean) {
        val page = if (isRefresh) 1 else pageNum + 1
        val params = HashMap<String, String>()
        params["pageNum"] = page.toString()
        params["pageSize"] = pageSize.toString()
        mReportRpcContract.queryReportList(params, {
            val list = it.list
            if (list.isNullOrEmpty()) {
                iView.queryReportListEmpty(isRefresh)
            } else {
                pageNum = page
                val isLastPage = page >= (it.pages ?: page)
                if (isRefresh) {
                    iView.queryReportListRefreshSuccess(list, isLastPage)
                } else {
                    iView.queryReportListLoadSuccess(list, isLastPage)
                }
            }
        }, {
            iView.queryReportListError(it.msg, isRefresh)
        }, {
            iView.queryReportListError(it.msg, isRefresh)
        })
    }
}
