/*
 * Loads orders page by page for the order list screen and keeps the next page number between
 * calls. Each response is handed to the screen and advances the page when it has items, and the
 * screen is told to stop loading once no further page is expected. Failures are shown as error
 * messages.
 */
package com.dorrenor.module.business.presenters

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.business.ui.OrderListActivity
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.SkioApi

class OrderListPresenter(private val api: SkioApi) {
    private var pageIndex = 1
    private var pageSize = 10

    fun getOrders(activity: OrderListActivity, isRefresh: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, (if (isRefresh) 1 else 0).toByte()), this, changeQuickRedirect, false, 887, arrayOf<Class<*>>(OrderListActivity::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        // A refresh restarts from the first page; otherwise the stored index continues after the
        // last non-empty page.
        if (isRefresh) pageIndex = 1
        api.getOrders(pageIndex, pageSize).exec(activity,
                {
                    if (it != null) {
                        if (!it.list.isNullOrEmpty())
                            pageIndex++
                        if (isRefresh)
                            activity.appendOrders(it)
                        else
                            activity.showOrders(it)
                        if (!isRefresh && it.list.isNullOrEmpty())
                            activity.stopLoading()
                        else if (pageSize > (it.list?.size ?: 0) && (it.list?.size ?: 0) >= 1)
                            activity.stopLoading()
                        // Reaching the last page, where pageNum equals pages, also stops loading,
                        // even when that page was full.
                        if (it.pageNum == it.pages) {
                            activity.stopLoading()
                        }
                    } else
                        activity.stopLoading()
                },
                {
                    activity.showErrorMessage(it.msg ?: "暂无数据", isRefresh)
                },
                {
                    activity.showErrorMessage(it.msg ?: "暂无数据", isRefresh)
                }
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
