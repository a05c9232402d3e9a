/*
 * Loads the wallet bill config and pages of bills for a single day, passing the results to an
 * activity or a fragment. getBillConfig caches each config it receives in CacheModel and opens the
 * filter popup only when asked. getBillList keeps pageNum across calls. A refresh resets pageNum
 * to 1 and each non-empty page advances it, so load-more calls must follow a refresh in order.
 * This pager state belongs to the instance, so one presenter should serve one list. isNonNegative
 * is a static check on a numeric string.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import com.blankj.utilcode.util.TimeUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.BillConfig
import com.dorrenor.module.business.ui.WalletListActivity
import app.core.module.bill.ui.fragment.BillListFragment
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.request.BillListRequest
import com.dorrenor.module.basecommon.response.wallet.BillMonthly
import common.core.base.lib.view.ViewHelper
import java.util.Date

class BillListPresenter(private val api: SkioApi) {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Null counts as "0" and returns true, and "-5" returns false. Text that toLong cannot
         * parse, such as "abc" or "1.5", throws, and the catch returns true.
         */
        fun isNonNegative(s: String?): Boolean {
            val redirect = PatchProxy.proxy(
                arrayOf(s),
                this,
                changeQuickRedirect,
                false,
                764,
                arrayOf(String::class.java), Boolean::class.javaPrimitiveType
            )
            return if (redirect.isSupported) {
                redirect.result as Boolean
            } else try {
                val value = (s ?: "0").toLong()
                value >= 0L
            } catch (e: Exception) {
                true
            }
        }
    }

    /**
     * pageNum is the 1-based page the next request asks for, and pageSize is the number of items
     * per request.
     */
    private var pageNum = 1
    private var pageSize = 3

    fun getBillConfig(activity: WalletListActivity, load: Boolean = false) {
        val redirect = PatchProxy.proxy(
            arrayOf(activity, java.lang.Byte.valueOf((if (load) 1 else 0).toByte())),
            this,
            changeQuickRedirect,
            false,
            762,
            arrayOf(WalletListActivity::class.java, java.lang.Boolean.TYPE),
            Void.TYPE
        )
        if (redirect.isSupported) {
            return
        }
        // The success lambda caches the config on every call, and shows the popup only when load
        // is true. A null config does neither.
        api.getBillConfig().exec(activity, load, {
            val redirect2 = PatchProxy.proxy(
                arrayOf<Any?>(it),
                this, changeQuickRedirect,
                false, 765,
                arrayOf<Class<*>>(BillConfig::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                return@exec
            }
            it?.let {
                CacheModel.instance.saveBillConfig(it)
                if (load)
                    activity.showFilterPopup(it)
            }
        }, {
            val redirect2 = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                766,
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
                767,
                arrayOf(SkioApiException::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                return@exec
            }
        })
    }

    /**
     * 获取账单列表
     */
    fun getBillList(type: Int, status: Array<Int>?, date: Date, isRefresh: Boolean, fragment: BillListFragment) {
        val redirect = PatchProxy.proxy(
            arrayOf(type, status, date, java.lang.Byte.valueOf((if (isRefresh) 1 else 0).toByte()), fragment),
            this,
            changeQuickRedirect,
            false,
            763,
            arrayOf(java.lang.Integer.TYPE, Array<Int>::class.java, Date::class.java, java.lang.Boolean.TYPE, BillListFragment::class.java),
            Void.TYPE
        )
        if (redirect.isSupported) {
            return
        }
        // A refresh must start again from the first page. Without this reset, the page after the
        // last load would replace the list.
        if (isRefresh) {
            //重置pageNo
            pageNum = 1
        }
        // The request spans the whole day of date, from the millis of its start to the millis of
        // its end. status is cast to the nullable element type that the request takes.
        val request = BillListRequest(
            pageNum,
            pageSize,
            status as Array<Int?>?,
            TimeUtils.date2Millis(ViewHelper.dayStart(date)),
            TimeUtils.date2Millis(ViewHelper.dayEnd(date)),
            type,
        )
        api.getBillList(request).exec(fragment, {
            val redirect2 = PatchProxy.proxy(
                arrayOf<Any?>(it),
                this, changeQuickRedirect,
                false, 768,
                arrayOf<Class<*>>(BillMonthly::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                return@exec
            }
            it?.let {
                fragment.setMonthly(it)
                // pageNum moves on only when items arrived, so after an empty page the next load
                // asks for the same page again.
                if (!it.list.isNullOrEmpty()) pageNum++ //page  index start with 1
                if (isRefresh) fragment.refreshList(it.list) else fragment.appendList(it.list)
                // With pageSize 3, a load-more that returns 0 or 2 items finishes loading.
                // Returning 3 items keeps loading open unless pageNum equals totalPageCnt, in
                // which case the check below also calls finishLoading.
                if (!isRefresh && it.list.isNullOrEmpty()) {
                    fragment.finishLoading()
                } else if ((it.list?.size ?: 0) in 1 until pageSize) {
                    fragment.finishLoading()
                }
                if (it.pageNum == it.totalPageCnt) fragment.finishLoading()
                // An empty refresh does not call finishLoading through the first branch. Instead
                // it shows the "no data" message in place of the list.
                if (isRefresh && it.list.isNullOrEmpty()) {
                    fragment.showError("暂无数据", isRefresh)
                }
            } ?: run {
                // A null body ends loading and leaves the list and pageNum as they were.
                fragment.finishLoading()
            }
        }, {
            val redirect2 = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                769,
                arrayOf(SkioHttpError::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                return@exec
            }
            // The error message, or the "no data" text when msg is null, is passed along with
            // isRefresh. pageNum is unchanged, so a retry asks for the same page.
            fragment.showError(it.msg ?: "暂无数据", isRefresh)
        }, {
            val redirect2 = PatchProxy.proxy(
                arrayOf(it),
                this,
                changeQuickRedirect,
                false,
                770,
                arrayOf(SkioApiException::class.java),
                Void.TYPE
            )
            if (redirect2.isSupported) {
                return@exec
            }
            fragment.showError(it.msg ?: "暂无数据", isRefresh)
        })
    }
}
