/*
 * Fetches a bill's detail by order number and passes any non-null result to the callback; failure
 * handlers are left empty.
 */
package com.bralevex.library.log.order

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.ordermodule.contract.BillDetailCallback
import com.bralevex.library.baselibrary.base.BaseActivity
import com.bralevex.library.baselibrary.http.exec

class BillDetailLoader(private val api:SkioApi) {

    fun loadBillDetail(orderNo:String, activity:BaseActivity,view: BillDetailCallback) {
        // A null response body skips showBillDetail, so the view receives nothing.
        api.getBillDetail(orderNo).exec(activity,onSuccess = {
            it?.let(view::showBillDetail)
        }, onError = {
        }, onApiException = {
        })
    }
}
