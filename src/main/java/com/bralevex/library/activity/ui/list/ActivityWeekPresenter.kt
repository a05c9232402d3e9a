/*
 * Runs the week query through mActivityRpcContract and sends the list to the view's success method
 * and the msg of either failure to its error method; a null contract fires neither.
 */
package com.bralevex.library.activity.ui.list

import com.bralevex.library.activity.rpc.mActivityRpcContract

class ActivityWeekPresenter(private val iView: ActivityWeekContract.View) {

    internal fun startRequest() {
        mActivityRpcContract?.queryActivityWeek({
            iView.queryActivityWeekRefreshSuccess(it)
        }, {
            iView.queryActivityWeekError(it.msg)
        }, {
            iView.queryActivityWeekError(it.msg)
        })
    }
}
