/*
 * Fetches the detail of one bill by order number and hands it to a view. getBillDetail starts the
 * api request and gives exec, bound to the activity, three lambdas: one for success, one for a
 * SkioHttpError and one for a SkioApiException. Only the success lambda reaches the view. The two
 * error lambdas do nothing past their proxy check. The method and each lambda first ask
 * PatchProxy.proxy and stop early whenever it reports isSupported.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.base.BaseActivity
import com.dorrenor.module.basecommon.response.order.BillDetail
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.ordermodule.contract.BillDetailCallback as BillDetailView
import com.dorrenor.module.basecommon.SkioApi as BillApi

class BillDetailPresenter(private val api: BillApi) {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun getBillDetail(orderNo: String, activity: BaseActivity, view: BillDetailView) {
        val redirect = PatchProxy.proxy(
            arrayOf(orderNo, activity, view),
            this,
            changeQuickRedirect,
            false,
            758,
            arrayOf(String::class.java, BaseActivity::class.java, BillDetailView::class.java),
            Void.TYPE
        )
        if (redirect.isSupported) {
            return
        }
        // exec takes the lambdas in the order success, HTTP error, API exception, as the proxy
        // parameter types inside each lambda show.
        api.getBillDetail(orderNo).exec(activity, { it ->
            val redirect2 = PatchProxy.proxy(
                arrayOf<Any?>(it),
                this, changeQuickRedirect, false, 759,
                arrayOf<Class<*>>(BillDetail::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                // This returns from the lambda only, not from getBillDetail, which has already
                // returned by the time exec calls back.
                return@exec
            }
            // A null response body makes no view call at all, so the view keeps whatever it showed
            // before.
            it?.apply { view.showBillDetail(this) }

        }, {
            // On an HTTP error nothing is shown to the view unless the proxy handles it.
            val redirect2 = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                760,
                arrayOf(SkioHttpError::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                return@exec
            }
        }, {
            val redirect2 = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                761,
                arrayOf(SkioApiException::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                return@exec
            }
        })
    }
}
