package com.bralevex.library.log.presenter

import android.text.TextUtils
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.session.DriverSession
import com.dorrenor.demo.personmodule.WithdrawListActivity
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.common.utils.ToastUtils

/**
 * 提现记录: pages through v1/accounts/getExtractList. refresh() loads page 1 again, loadMore() the
 * page after the last one loaded; while one runs the other gesture is switched off.
 */
class WithdrawListPresenter {

    private val pageSize = 20
    private var page = 1

    fun refresh(activity: WithdrawListActivity, api: SkioApi) {
        activity.disableLoadMore()
        load(activity, api, 1)
    }

    fun loadMore(activity: WithdrawListActivity, api: SkioApi) {
        activity.disableRefresh()
        load(activity, api, page + 1)
    }

    private fun load(activity: WithdrawListActivity, api: SkioApi, target: Int) {
        api.withdrawlist(DriverSession.instance.getUser().driverNo, target.toString(), pageSize.toString())
            .exec(activity, false, { response ->
                page = target
                val items = response?.list ?: emptyList()
                activity.showItems(items, target)
                activity.onLoadFinished()
                val pages = response?.pages?.toIntOrNull() ?: target
                if (target >= pages || items.size < pageSize) {
                    activity.onLoadEnd()
                }
            }, {
                activity.onLoadFinished()
                ToastUtils.show(activity, if (TextUtils.isEmpty(it.msg)) "连接失败，请检查网络连接" else it.msg)
            }, {
                activity.onLoadFinished()
                ToastUtils.show(activity, if (TextUtils.isEmpty(it.msg)) "连接失败，请检查网络连接" else it.msg)
            })
    }
}
