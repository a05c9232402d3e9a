/*
 * Loads the message list page by page and pushes each result into a MessageListActivity.
 * getMessageList either restarts from page 1 on refresh or continues from the stored page. It then
 * calls the API with page and pageSize and routes the outcome through exec's success, HTTP-error
 * and API-error callbacks. The page counter is the only state kept between calls.
 */
package com.dorrenor.module.business.presenters

import cn.dorrenor.library.http.entity.SkioApiException
import cn.dorrenor.library.http.entity.SkioHttpError
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.business.ui.MessageListActivity
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.dorrenor.module.basecommon.response.driver.MessageListResponse

class MessageListPresenter(private val api: SkioApi) {
    /**
     * Hot-patch hook read by each PatchProxy.proxy call below; while it is null no patch applies
     * and the normal body runs.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var page = 1

    /**
     * Sent to the API as the page size and also used below as the threshold for spotting a short
     * last page.
     */
    private var pageSize = 10

    fun getMessageList(activity: MessageListActivity, isRefresh: Boolean, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, java.lang.Byte.valueOf(if (isRefresh) 1.toByte() else 0.toByte()), Integer.valueOf(type)), this, changeQuickRedirect, false, 856, arrayOf<Class<*>>(MessageListActivity::class.java, java.lang.Boolean.TYPE, Integer.TYPE), java.lang.Void.TYPE).isSupported) return
        if (isRefresh) {
            page = 1
        }
        api.getMessageList(page, pageSize).exec(activity, { t ->
            if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 857, arrayOf<Class<*>>(MessageListResponse::class.java), java.lang.Void.TYPE).isSupported)
                return@exec
            if (t != null) {
                if (t.list != null && !t.list!!.isEmpty()) {
                    // Only a non-empty page advances the counter, so an empty, null or failed load
                    // asks for the same page next time.
                    page++
                }
                if (isRefresh) {
                    activity.appendMessages(t)
                } else {
                    activity.showMessages(t)
                }
                if (!isRefresh && (t.list == null || t.list!!.isEmpty())) {
                    activity.stopLoadMore()
                } else if (t.list != null && 1 <= t.list!!.size && pageSize > t.list!!.size) {
                    activity.stopLoadMore()
                }
                // Also stops load-more when the server reports the current page as the last, even
                // if it came back full.
                if (t.pageNum == t.pages) {
                    activity.stopLoadMore()
                }
            } else {
                // A null body is treated as the end of the data.
                activity.stopLoadMore()
            }
        }, { e ->
            if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 858, arrayOf<Class<*>>(SkioHttpError::class.java), java.lang.Void.TYPE).isSupported)
                return@exec
            // Both error paths show the server message or the fallback text and pass isRefresh on
            // to the activity.
            activity.showError(e.msg ?: "暂无数据", isRefresh)
        }, { e ->
            if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 859, arrayOf<Class<*>>(SkioApiException::class.java), java.lang.Void.TYPE).isSupported)
                return@exec
            activity.showError(e.msg ?: "暂无数据", isRefresh)
        })
    }
}
