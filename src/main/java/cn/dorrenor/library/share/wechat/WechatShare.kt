/*
 * Shares a web page to WeChat through its open SDK from one shared instance. share registers the
 * callback, creates and registers the API once with the entity's appId, then builds a page request
 * and sends it. The WeChat outcome later reaches onResp, which wraps it and passes it to
 * setResult.
 */
package cn.dorrenor.library.share.wechat

import android.content.Context

import cn.dorrenor.library.share.ShareFactory
import com.bralevex.library.share.api.ShareCallback
import com.bralevex.library.share.api.VenusShareChannel
import com.bralevex.library.share.api.VenusShareEntity
import com.bralevex.library.share.wechat.WechatShareResult

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlin.LazyThreadSafetyMode

class WechatShare private constructor() : ShareFactory<VenusShareEntity>() {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WechatShare()
        }
    }

    /**
     * This is created on the first share and reused afterwards, so later calls keep the first
     * appId and context.
     */
    var wxApi: IWXAPI? = null

    fun onResp(code: Int, message: String?) {
        setResult(WechatShareResult(code, message.orEmpty()))
    }

    override fun share(context: Context, shareEntity: VenusShareEntity, shareCallback: (ShareCallback) -> Unit) {
        //注册回调监听
        register(shareCallback)

        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(context.applicationContext, shareEntity.appId)
            wxApi?.registerApp(shareEntity.appId)
        }

        //没有安装微信
        if (wxApi?.isWXAppInstalled == false) {
            // Reports the missing app through the registered callback with code -3 and returns
            // without sending anything.
            onResp(-3, "app not installed")
            return
        }
        //初始化一个WXWebpageObject，填写url
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareEntity.url

        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(webPage)
        msg.title = shareEntity.title
        msg.description = shareEntity.description
        msg.thumbData = shareEntity.thumbData
        //构造一个Req
        val req = SendMessageToWX.Req()
        // Joins the current millis and the channel with an underscore to tag this request.
        req.transaction = System.currentTimeMillis().toString() + "_" + shareEntity.channel
        req.message = msg
        // Any channel other than timeline or favorite is sent to a chat session.
        req.scene = when (shareEntity.channel) {
            VenusShareChannel.WX_TIMELINE -> SendMessageToWX.Req.WXSceneTimeline
            VenusShareChannel.WX_FAVORITE ->SendMessageToWX.Req.WXSceneFavorite
            else -> SendMessageToWX.Req.WXSceneSession
        }
        //调用api接口发送数据到微信
        wxApi?.sendReq(req)
    }
}
