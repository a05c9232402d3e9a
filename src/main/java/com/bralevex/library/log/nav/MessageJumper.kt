/*
 * Opens the screen that matches a message, chosen by its contextType. openMessage copies a
 * MessageEntity into an EventMessage and hands it to openEventMessage. Type 1 opens context as a
 * web URL, type 0 opens a web page by messageNo, and type 2 reads context as a page number and
 * maps it to an activity, the main screen or a route path. Any other contextType does nothing.
 */
package com.bralevex.library.log.nav

import android.app.Activity
import android.content.Intent
import com.dorrenor.module.basecommon.entity.MessageEntity
import com.dorrenor.module.basecommon.response.driver.EventMessage
import com.dorrenor.module.business.ui.MessagesActivity
import com.dorrenor.module.business.webview.WebViewActivity
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.util.app.ActivityLifecycleManager

object MessageJumper {
    private const val COMPANY_INFO = 0
    private const val COMPANY_ADVERTISE = 1
    private const val COMPANY_EVENT = 2

    /**
     * These page values are the integers carried in context for COMPANY_EVENT messages; they are
     * not declared in numeric order.
     */
    private const val PAGE_MESSAGE_LIST = 4    //消息通知列表
    private const val PAGE_MAIN = 0              //首页
    private const val PAGE_WALLET = 1            //钱包
    private const val PAGE_CREDIT = 2
    private const val PAGE_TASK = 3              //任务列表
    private const val PAGE_SELF_CHECK = 5        //安全自检
    private const val PAGE_ABOUT_US = 6          //关于我们
    private const val PAGE_UPDATE_PHONE_NUMBER = 7 //更新手机号
    private const val PAGE_HELP_AND_FEEDS = 8    //帮助与反馈
    private const val PAGE_EVENT_LIST = 9        //活动列表
    private const val PAGE_SETTINGS = 10         //设置

    /**
     * The fields are passed by position, so their order must match EventMessage's constructor.
     */
    fun openMessage(messageEntity: MessageEntity, activity: Activity) {
        openEventMessage(EventMessage(messageEntity.messageNo, messageEntity.title,
            messageEntity.summary, messageEntity.coverPicture, messageEntity.contextType,
            messageEntity.context, messageEntity.messageTime), activity)
    }

    fun openEventMessage(eventMessage: EventMessage, activity: Activity) {
        when (eventMessage.contextType) {
            // Nothing opens if context is null.
            COMPANY_ADVERTISE -> {
                //H5
                eventMessage.context?.let {
                    WebViewActivity.launchWithTitleAndColors(activity, it, "消息详情", false, null)
                }
            }
            COMPANY_INFO -> {
                //网页消息
                eventMessage.messageNo?.let {
                    WebViewActivity.launchMessage(activity, it, eventMessage.title)
                }
            }
            COMPANY_EVENT -> {
                // A null or non-numeric context matches no page and does nothing.
                when (eventMessage.context?.toIntOrNull()) {
                    PAGE_MESSAGE_LIST -> {
                        // Open the notification tab unless the messages screen is already on top
                        if (ActivityLifecycleManager.activityStack.peek() !is MessagesActivity) {
                            val intent = Intent(activity, MessagesActivity::class.java)
                            // The caller's activity starts MessagesActivity with this boolean
                            // extra set, even though another activity may be on top of it.
                            intent.putExtra("KEY_GOTO_NOTIFICATION", true)
                            activity.startActivity(intent)
                        }
                    }
                    PAGE_MAIN -> {
                        JumpUtil.gotoMainActivity()
                    }
                    PAGE_WALLET -> {
                        JumpUtil.gotoPath("/person/wallethome")
                    }
                    PAGE_CREDIT -> {
                        JumpUtil.gotoPath("/person/walletlist")
                    }
                    PAGE_TASK -> {
                        JumpUtil.gotoPath("/order/list")
                    }
                    PAGE_SELF_CHECK -> {
                        JumpUtil.gotoPath("/person/selftest")
                    }
                    PAGE_ABOUT_US -> {
                        JumpUtil.gotoPath("/person/aboutus")
                    }
                    PAGE_UPDATE_PHONE_NUMBER -> {
                        JumpUtil.gotoPath("/login/updateMobile")
                    }
                    PAGE_HELP_AND_FEEDS -> {
                        // The help center URL is read from the cached common config each time the
                        // item is tapped.
                        WebViewActivity.launch(activity,
                            CommonCacheModel.getInstance().getCommonConfig().helpCenterUrl)
                    }
                    PAGE_EVENT_LIST -> {
                        JumpUtil.gotoPath("/activity/list")
                    }
                    PAGE_SETTINGS -> {
                        JumpUtil.gotoPath("/person/account")
                    }

                    else -> {}
                }
            }
        }
    }
}
