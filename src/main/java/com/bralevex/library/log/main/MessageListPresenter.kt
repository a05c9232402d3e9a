/*
 * Pages system messages into a SystemMessageFragment, marks all messages read and opens an
 * activity's detail screen. Paging state lives in pageNum across calls, so a refresh resets it
 * before requesting, and every result or failure returns through the fragment's show, append, end
 * and error methods.
 */
package com.bralevex.library.log.main

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.response.driver.MessageListResponse
import com.bralevex.library.activity.view.item.bean.ActivityItemBean
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.log.eventmsg.SystemMessageFragment
import com.bralevex.library.log.session.DriverSession
import com.alibaba.android.arouter.launcher.ARouter

class MessageListPresenter(private val api: SkioApi) {

    /**
     * Advances only after a non-empty page, so an empty page is requested again next time.
     */
    private var pageNum: Int = 1
    private var pageSize: Int = 10

    fun loadMessages(fragment: SystemMessageFragment, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        }
        api.getMessageList(pageNum, pageSize).exec(fragment, { resp: MessageListResponse? ->
            if (resp != null) {
                if (resp.list?.isNotEmpty() == true) {
                    pageNum++
                }
                if (isRefresh) {
                    fragment.showMessages(resp)
                } else {
                    fragment.appendMessages(resp)
                }
                // A short page means there is nothing more to load
                if (!isRefresh && (resp.list == null || resp.list!!.isEmpty()) ||
                    (resp.list?.size ?: 0) in 1 until pageSize
                ) {
                    // Since && binds tighter than ||, a page of 1 to pageSize-1 items ends loading
                    // even on refresh; with pageSize 10, seven items end it.
                    fragment.showLoadMoreEnd()
                }

                // Also ends loading when the server reports this page as its last.
                if (resp.pageNum == resp.pages) {
                    fragment.showLoadMoreEnd()
                }
            } else {
                // A null response counts as no more data.
                fragment.showLoadMoreEnd()
            }
        }, { error: VenusHttpError ->
            fragment.showError(error.msg ?: "暂无数据", isRefresh)
        }, { apiException: VenusApiException ->
            fragment.showError(apiException.msg ?: "暂无数据", isRefresh)
        })
    }

    fun markAllRead(fragment: SystemMessageFragment) {
        // Success is ignored; failures only toast the server message or a fallback text.
        api.updateAllReadMsg().exec(fragment, { }, { error: VenusHttpError ->
            ToastUtils.showLong(error.msg ?: "数据获取失败")
        }, { error: VenusApiException ->
            ToastUtils.showLong(error.msg ?: "数据获取失败")
        })
    }

    fun openActivity(activityId: String, activityDate: String, activity: FragmentActivity) {
        // Sends the current user's driverNo; on success the bean goes to the detail route as
        // EXTRA_DATA, and failures are dropped.
        api.getActivityDetail(activityId, activityDate, DriverSession.instance.getUser().driverNo).exec(
            activity,
            true,
            { bean: ActivityItemBean? ->
                ARouter.getInstance().build("/activity/detail")
                    .withParcelable("EXTRA_DATA", bean).navigation()
            }, { _: VenusHttpError ->

            }, { _: VenusApiException ->

            }
        )
    }
}
