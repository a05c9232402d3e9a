/*
 * Loads the home-page message list and deletes single messages, passing results to the owning
 * HomePageMsgFragment. Push and route messages are merged into one list, and each is tagged with a
 * type code. Only messages whose homeFlag() holds are kept, and they are sorted newest first. A
 * qualifying pinned message is put in front, and at most ten are shown. removeMessage reads the
 * type code set during loading to choose the delete endpoint, and it reports failures through the
 * toast handler objects.
 */
package com.bralevex.library.log.main

import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.request.MessageIdRequest
import com.dorrenor.module.basecommon.request.MessageNoRequest
import com.dorrenor.module.basecommon.response.driver.CommonMessage
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.basecommon.response.driver.HomePageMessageResponse
import com.dorrenor.module.basecommon.response.driver.SystemMessage
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.http.entity.VenusApiException
import com.bralevex.library.http.entity.VenusHttpError
import com.bralevex.library.log.eventmsg.HomePageMsgFragment

class MessagePresenter(val context: HomePageMsgFragment, private val api: SkioApi) {

    /**
     * A null response and both kinds of failure show the empty state, using the error's msg when
     * present and the fixed placeholder text otherwise.
     */
    fun loadHomeMessages() {
        api.homepageMessageList.exec(
            context,
            { it: HomePageMessageResponse? ->
                if (it != null) {
                    val list = mutableListOf<CommonMessage>()
                    // Push messages get type 1, which removeMessage pairs with EventMessage and
                    // deletePushMsg.
                    it.pushMsgList?.let { pushMsgList ->
                        pushMsgList.forEach { msg ->
                            msg.type = 1
                        }
                        list.addAll(pushMsgList)
                    }
                    // Route messages get type 0, which removeMessage pairs with SystemMessage and
                    // deleteTcpMsg.
                    it.routeMsgList?.let { systemMsgList ->
                        systemMsgList.forEach { msg ->
                            msg.type = 0
                        }
                        list.addAll(systemMsgList)
                    }
                    // Newest first; a pinned message goes on top and at most 10 are shown
                    val homeFlagList = list.filter { msg -> msg.homeFlag() }.sortedWith(SortTimeComparator())
                    // The pinned message is marked isTop and placed at index 0 only if its own
                    // homeFlag() holds; otherwise it is left out entirely. It skips the sort, so
                    // it stays first even when older.
                    val data = it.topping?.let { top ->
                        if (top.homeFlag()) {
                            top.apply {
                                this.isTop = true
                            }
                            homeFlagList.toMutableList().apply {
                                add(0, top)
                            }
                        } else {
                            homeFlagList.toMutableList()
                        }
                    } ?: homeFlagList.toMutableList()
                    // Example: twelve flagged messages plus a qualifying pinned one make 13, and
                    // take(10) keeps the pinned message and the nine newest.
                    context.setMessages(if (data.size > 10) {
                        data.take(10).toMutableList()
                    } else {
                        data
                    })
                } else {
                    context.showEmptyMessage("暂无通知")
                }
            },
            { it: VenusHttpError ->
                context.showEmptyMessage(it.msg ?: "暂无通知")
            },
            { it: VenusApiException ->
                context.showEmptyMessage(it.msg ?: "暂无通知")
            }
        )
    }

    fun removeMessage(msg: CommonMessage) {
        // No request is sent when the type is neither 0 nor 1, or when the type code and the
        // runtime class disagree.
        when (msg.type) {
            1 -> {
                if (msg is EventMessage) {
                    api.deletePushMsg(MessageIdRequest(msg.id)).exec(
                        context,
                        {
                            // The item leaves the fragment's list only after the server confirms
                            // the deletion.
                            context.removeMessage(msg)
                        },
                        PushDeleteHttpErrorHandler,
                        PushDeleteApiErrorHandler
                    )
                }
            }
            0 -> {
                if (msg is SystemMessage) {
                    api.deleteTcpMsg(MessageNoRequest(msg.msgId)).exec(
                        context,
                        {
                            context.removeMessage(msg)
                        },
                        TcpDeleteHttpErrorHandler,
                        TcpDeleteApiErrorHandler
                    )
                }
            }
            else -> {

            }
        }
    }
}
