/*
 * Drives the activity list requests for one view: it builds the query parameters, calls the shared
 * RPC contract, and turns its reply into the view's empty, refresh, load-more or error callbacks.
 */
package com.bralevex.library.activity.ui.list.fragment

import android.text.TextUtils
import com.bralevex.library.activity.rpc.mActivityRpcContract
import com.bralevex.library.activity.view.item.bean.ActivityItemBean

class ActivityListPresenter(private val iView: ActivityListContract.View, private val index: Int) {

    private var mPage = 1
    private var mPageSize = 10

    private fun onSuccess(list: List<ActivityItemBean>?, refresh: Boolean) {
        if (list.isNullOrEmpty()) {
            iView.queryActivityListEmpty(refresh)
        } else {
            if (refresh) {
                // noMore is passed as true for every non-empty reply, so the view ends load-more
                // after it.
                iView.queryActivityListRefreshSuccess(list, true)
            } else {
                iView.queryActivityListLoadSuccess(list, true)
            }
        }
    }

    internal fun startRequest(refresh: Boolean, startTime: String) {
        if (refresh) {
            // A refresh restarts paging; otherwise mPage only changes by being incremented on each
            // successful reply.
            mPage = 1
        }
        val params: HashMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(startTime)) {
            params["startTime"] = startTime
        }
        mActivityRpcContract?.queryActivityList(params, {
            mPage++
            onSuccess(it, refresh)
        }, {
            iView.queryActivityListError(it.msg, refresh)
        }, {
            iView.queryActivityListError(it.msg, refresh)
        })
    }

}
