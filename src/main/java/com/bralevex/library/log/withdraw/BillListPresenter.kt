/*
 * Loads the wallet bill configuration and pages through the monthly bill list, handing each result
 * to the activity or fragment that asked for it. The page counter is state shared across
 * loadBillList calls: a refresh resets it to 1 and each non-empty response advances it, so
 * load-more calls depend on a refresh having run first. Each response drives the fragment's list,
 * end-of-list and error views.
 */
package com.bralevex.library.log.withdraw

import com.blankj.utilcode.util.TimeUtils
import com.dorrenor.demo.personmodule.WalletListActivity
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.BillListRequest
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.log.billlist.BillListFragment
import com.bralevex.library.log.format.getMaxDateMonth
import com.bralevex.library.log.format.getMinDateMonth
import com.bralevex.library.log.session.DriverSession

import java.util.Date

class BillListPresenter(private val api: SkioApi) {
    private var page = 1
    private val pageSize = 3
    companion object {
        /**
         * Returns false only when the text parses as a negative Long; null is read as "0" and
         * unparseable text lands in the catch, so both give true, e.g. "-5" gives false and "abc"
         * gives true.
         */
        fun isNonNegative(value: String?): Boolean {
            //是否拦截输入负数操作
            return try {
                val v = (if (value == null) "0" else value).toLong()
                return v >= 0
            } catch (e: Exception) {
                true
            }
        }
    }

    fun loadBillConfig(activity: WalletListActivity,load :Boolean=false) {
        // The load flag is passed to exec and also decides whether the filter dialog opens; a
        // non-null config is cached in the session either way.
        api.billConfig.exec(activity,load,{
            if(it != null){
                DriverSession.instance.saveBillConfig(it)
                if (load) activity.showFilterDialog(it)
            }
        },{},{})
    }

    fun loadBillList(orderType: Int, typeIds: Array<Int>?, date: Date, isRefresh: Boolean, fragment: BillListFragment) {
        if(isRefresh){
            page = 1
        }
        val req = BillListRequest(
            page, pageSize, typeIds as Array<Int?>?,
            TimeUtils.date2Millis(date.getMinDateMonth()),
            TimeUtils.date2Millis(date.getMaxDateMonth()),
            orderType
        )
        api.getBillList(req).exec(fragment,{
            if (it != null) {
                fragment.showMonthlyBill(it)
                if (!it.list.isNullOrEmpty()) {
                    page++
                }

                if (isRefresh) {
                    fragment.showBills(it.list)
                } else {
                    fragment.appendBills(it.list)
                }
                // a short or empty page means there is nothing more to load
                if (!isRefresh && it.list.isNullOrEmpty() || pageSize > it.list.orEmpty().size && it.list.orEmpty().size > 0) {
                    fragment.showLoadMoreEnd()
                }
                // Reaching the last page reported by the server ends loading even when the page
                // was full, e.g. pageNum 4 of totalPageCnt 4 with 3 items.
                if (it.pageNum == it.totalPageCnt) {
                    fragment.showLoadMoreEnd()
                }
                if (isRefresh && it.list.isNullOrEmpty()) {
                    fragment.showError("暂无数据", isRefresh)
                }
            } else {
                fragment.showLoadMoreEnd()
            }
        },{
            fragment.showError(it.msg?:"暂无数据",isRefresh)
        },{
            fragment.showError(it.msg?:"暂无数据",isRefresh)
        })
    }

}
