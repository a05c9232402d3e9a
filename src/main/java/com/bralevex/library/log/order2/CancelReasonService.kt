/*
 * Builds the driver's cancel-reason choices from resources and forwards the chosen reason through
 * SkioApi.
 */
package com.bralevex.library.log.order2

import android.content.Context
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.CancelOrderRequest
import com.dorrenor.ordermodule.R
import com.dorrenor.ordermodule.entity.CancelReason
import com.dorrenor.module.basecommon.http.HttpResult
import io.reactivex.Single

class CancelReasonService(private val api: SkioApi) {

        fun getCancelReasons(ctx: Context): List<CancelReason> {
                val entries = ctx.resources.getStringArray(R.array.order_cancel_reason)
                val reasons:MutableList<CancelReason> = ArrayList()
                entries.forEach {
                        // Every preset reason gets id 0 and starts unselected.
                        reasons.add(CancelReason(0, it, false))
                }
                // The other entry always comes last with id 1, so an empty resource array still
                // yields one choice.
                reasons.add(CancelReason(1, ctx.getString(R.string.str_other), false))
                return reasons
        }

        fun updateCancelReason(request: CancelOrderRequest): Single<HttpResult<Any>> {
                return api.updateDriverCancelReason(request)
        }

}
