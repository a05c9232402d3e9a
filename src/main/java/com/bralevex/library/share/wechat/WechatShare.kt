/*
 * Sends a webpage share to WeChat through its open SDK and reports the outcome back through
 * ShareFactory's callback path. One lazily created instance keeps the SDK API object between
 * calls. onResp turns a code and message into a WechatShareResult and passes it to setResult,
 * which calls the handlers registered by the latest share.
 */
package com.bralevex.library.share.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bralevex.library.share.ShareFactory
import com.bralevex.library.share.api.ShareCallback
import com.bralevex.library.share.api.VenusShareChannel
import com.bralevex.library.share.api.VenusShareEntity
import kotlin.LazyThreadSafetyMode

class WechatShare private constructor() : ShareFactory<VenusShareEntity>() {

    companion object {
        val INSTANCE: WechatShare by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WechatShare()
        }
    }

    /**
     * Created on the first share with that call's appId, then reused by later calls.
     */
    var wxApi: IWXAPI? = null

    override fun share(context: Context, shareEntity: VenusShareEntity, shareCallback: (ShareCallback) -> Unit) {
        // Registered first so that an early not-installed failure still reaches this call's
        // handlers.
        register(shareCallback)

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.applicationContext, shareEntity.appId)
            wxApi?.registerApp(shareEntity.appId)
        }
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            onResp(-3, "app not installed")
            return
        }

        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareEntity.url

        val msg = WXMediaMessage(webpage)
        msg.title = shareEntity.title
        msg.description = shareEntity.description
        msg.thumbData = shareEntity.thumbData

        val req = SendMessageToWX.Req()
        // Current time in milliseconds, an underscore, then the channel's string form.
        req.transaction = System.currentTimeMillis().toString() + "_" + shareEntity.channel
        req.message = msg

        // Any channel other than timeline or favorite, including WX_SESSION, goes to a chat
        // session.
        req.scene = when (shareEntity.channel) {
            VenusShareChannel.WX_TIMELINE -> SendMessageToWX.Req.WXSceneTimeline
            VenusShareChannel.WX_FAVORITE -> SendMessageToWX.Req.WXSceneFavorite
            else -> SendMessageToWX.Req.WXSceneSession
        }

        wxApi?.sendReq(req)
    }

    fun onResp(errCode: Int, errStr: String) {
        setResult(WechatShareResult(errCode, errStr))
    }
}
