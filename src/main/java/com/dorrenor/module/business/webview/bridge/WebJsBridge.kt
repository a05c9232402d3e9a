/*
 * Exposes native device and app functions to pages shown in the app's web view, as handlers that
 * the page's script bridge calls by name. Most handlers build a WebViewResponse with success, data
 * and msg, then return it through webView.sendResponse under the callback name the page supplied.
 * Location, gallery, camera, saving and sharing send that response from their completion lambdas,
 * so the reply can arrive well after the handler returns. The close handlers finish the hosting
 * activity, and token expiry is passed to the rest of the app as an EventBus event instead of
 * being answered to the page. Most handlers dereference activity with !!, so the bridge should
 * only be called while an activity is attached.
 */
package com.dorrenor.module.business.webview.bridge

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import com.dorrenor.module.common.config.url.AppConfig
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.business.R
import com.dorrenor.module.business.webview.WebViewActivity
import com.dorrenor.module.business.webview.dto.AppInfoDTO
import com.dorrenor.module.location.LocationManager
import com.bralevex.library.baselibrary.cache.BuildInfoCacheModel
import com.bralevex.library.baselibrary.cache.CommonCacheModel
import com.bralevex.library.baselibrary.config.ParamConfig
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.codec.ImageCodec
import com.bralevex.library.log.util.CommonUtils
import com.bralevex.library.share.api.VenusShare
import com.bralevex.library.share.api.VenusShareChannel
import com.bralevex.library.share.api.VenusShareEntity
import com.bralevex.library.takephoto.TakePhotoHelper
import com.bralevex.library.takephoto.TakePhotoUtil
import com.bralevex.library.util.device.DeviceUtil
import com.bralevex.library.util.file.FileManager
import com.bralevex.library.util.image.ImageUtil
import com.bralevex.library.webview.bridge.BaseWebJsBridge
import com.bralevex.library.webview.response.WebViewResponse
import com.bralevex.library.webview.view.VenusWebView
import org.greenrobot.eventbus.EventBus

/*
 * H5与原生JS交互类
 */
open class WebJsBridge(activity: Activity, webView: VenusWebView, bridgeName:String) : BaseWebJsBridge(activity,
        webView,bridgeName), BridgeInterface {

    /**
     * Both callHandler overloads hand their arguments unchanged to the base class's
     * exeCallHandler, letting native code invoke a named handler on the page with one or two
     * parameters.
     */
    override fun callHandler(name: String, params1: String) {
        super.exeCallHandler(name, params1)
    }

    override fun callHandler(name: String, params1: String?, params2: String?) {
        super.exeCallHandler(name, params1, params2)
    }

    /**
     * Replies at once, before returning, with an AppInfoDTO built from ParamConfig ids, the app
     * name resource, the device id, Build values for OS release, brand and model, and the uid and
     * token of the current driver session.
     */
    override fun nativeAppInfo(callbackFunction: String) {
        //返回app版本信息
        val response = WebViewResponse<Any>()
        response.success = true
        val appInfoDTO = AppInfoDTO()
        appInfoDTO.appId = ParamConfig.appId
        appInfoDTO.brandNo = ParamConfig.brandNo
        appInfoDTO.appName = activity!!.getString(R.string.app_name)

        // Build number and version name are literal values here rather than read from the
        // installed package, so the page receives exactly these two values.
        appInfoDTO.appBuild = 20801
        appInfoDTO.appVersion = "2.8.1"

        appInfoDTO.phoneType = ParamConfig.phoneType
        appInfoDTO.deviceId = DeviceUtil.getDeviceId(activity!!)

        appInfoDTO.phoneRelease = Build.VERSION.RELEASE

        appInfoDTO.phoneBrand = Build.BRAND

        appInfoDTO.phoneModel = Build.MODEL

        appInfoDTO.uid = DriverSession.instance.getUser().uid

        appInfoDTO.token = DriverSession.instance.getUser().token
        response.data = appInfoDTO
        response.msg = "success"
        webView.sendResponse(callbackFunction, response)
    }

    override fun nativeCloseWebView() {
        activity!!.finish()
    }

    /**
     * Only when ifUpdate is true is RESULT_OK set before finishing; otherwise the launching screen
     * gets Android's default result, RESULT_CANCELED.
     */
    override fun nativeCloseWebView(ifUpdate: Boolean) {
        if (ifUpdate) {
            activity!!.setResult(Activity.RESULT_OK)
        }
        activity!!.finish()
    }

    /**
     * The number comes from the cached common config, while nativeDial passes the page-supplied
     * number straight to the same dial helper.
     */
    override fun nativeContactCustomerService() {
        //拨打客服热线
        CommonUtils.dial(activity, CommonCacheModel.getInstance().getCommonConfig().supportPhone)

    }

    override fun nativeDial(phoneNumber: String) {
        CommonUtils.dial(activity, phoneNumber)
    }

    override fun nativeLocation(callbackFunction: String) {
        //获取Android端当前手机的定位
        LocationManager.instance
                .mockEnable(false)
                .requestLocationOnce(activity!!) {
                    // Mock locations are disabled before a single fix is requested, and the reply
                    // is sent only inside onLocationChanged, so if no fix arrives the page's
                    // callback never fires; the location object itself becomes data.
                    onLocationChanged { _, location ->
                        val response = WebViewResponse<Any>()
                        response.success = true
                        response.data = location
                        response.msg = "success"
                        webView.sendResponse(callbackFunction, response)
                    }
                }
    }

    override fun nativeOpenWebView(url: String, callbackFunction: String) {
        // Success with empty data is sent immediately after the launch request, so it confirms
        // that the new screen was started, not that its page loaded.
        WebViewActivity.launch(activity!!, url)
        val response = WebViewResponse<Any>()
        response.success = true
        response.data = ""
        response.msg = "success"
        webView.sendResponse(callbackFunction, response)
    }

    override fun nativePickImage(callbackFunction: String) {
        //打开系统相册，并返回图片的base64字符串
        val mTakePhotoHelper = TakePhotoHelper.getInstance()
        mTakePhotoHelper.pickPictureFromGallery(activity!!) { builder ->
            builder.onTakePhoto { uri ->
                val bitmap = TakePhotoUtil.uri2Bitmap(activity, uri)
                // If the picked uri cannot be turned into a bitmap, nothing is sent and the page
                // waits without a reply; nativeTakePhoto behaves the same way.
                if (bitmap != null) {
                    val encodeToBase64 = ImageCodec.encodeToBase64(activity!!, bitmap)
                    val response = WebViewResponse<Any>()
                    response.success = true
                    response.data = encodeToBase64
                    response.msg = "success"
                    webView.sendResponse(callbackFunction, response)
                }
            }
        }
    }

    override fun nativeSaveToGallery(base64: String, callbackFunction: String) {
        //将一个base64字符串解密成图片保存到系统相册中
        val bitmapCacheModel = ImageCodec.decodeBase64(activity!!, base64)
        // A null result means the base64 text could not be decoded; the else branch then fails at
        // once, putting the decode error text in data instead of leaving data empty.
        if (bitmapCacheModel != null) {
            val mFileManager = FileManager.instance
            mFileManager.saveToGallery(activity!!, bitmapCacheModel, null) {
                onSaveToGallery { uri ->
                    val response = WebViewResponse<Any>()
                    // A null uri from saveToGallery counts as failure and any non-null uri as
                    // success; in both cases data is empty and only success and msg differ.
                    if (uri == null) {
                        response.success = false
                        response.data = ""
                        response.msg = "保存失败"
                    } else {
                        response.success = true
                        response.data = ""
                        response.msg = "图片已保存到下载目录"
                    }
                    webView.sendResponse(callbackFunction, response)
                }
            }

        } else {
            val response = WebViewResponse<Any>()
            response.success = false
            response.data = "图片解码错误"
            response.msg = "保存失败"
            webView.sendResponse(callbackFunction, response)
        }
    }

    override fun nativeShareUrlByWechat(shareChannel: Int, title: String, description: String, thumbBase64: String, url: String, callbackFunction: String) {

        //分享连接到weixin
        var venusShareChannel: VenusShareChannel? = null

        // Page channel numbers map as 0 to session, 1 to timeline and 2 to favorite; any other
        // value, e.g. 3 or -1, leaves the channel null.
        venusShareChannel = when (shareChannel) {
            0 -> VenusShareChannel.WX_SESSION
            1 -> VenusShareChannel.WX_TIMELINE
            2 -> VenusShareChannel.WX_FAVORITE
            else -> null
        }

        // An unknown channel gets a failure reply and returns before a share entity is built or
        // the share library is called.
        if (venusShareChannel == null) {
            val webViewResponse = WebViewResponse<Any>()
            webViewResponse.success = false
            webViewResponse.data = ""
            webViewResponse.msg = "未知渠道"
            webView.sendResponse(callbackFunction, webViewResponse)
            return
        }
        val shareEntity = VenusShareEntity()
        // The share appId is looked up in cached build info under the key that
        // AppConfig.getShareAppIdKey() returns.
        shareEntity.appId = BuildInfoCacheModel.getInstance().getBuildInfo(AppConfig.getShareAppIdKey())   // 你注册的时候在微信开放平台申请到的appid
        shareEntity.channel=venusShareChannel

        shareEntity.title = title
        shareEntity.description=description

        shareEntity.url = url

        var bitmap: Bitmap? = ImageCodec.decodeBase64(activity!!, thumbBase64)

        // If the thumbnail text does not decode, the launcher icon is used instead; thumbData is
        // left unset only if that lookup also yields null.
        if (bitmap == null) {
            bitmap = ImageUtil.getBitmap(activity!!, R.mipmap.ic_launcher_round)
        }
        if (bitmap != null) {
            // The chosen bitmap is passed through getBitmapAfterCompress with 32000L, and its
            // result, not the bitmap, is stored as thumbData.
            val bitmapData = ImageUtil.getBitmapAfterCompress(bitmap, 32000L)
            shareEntity.thumbData = bitmapData
        }
        VenusShare.share(activity!!, shareEntity) { builder ->
            builder.success {
                val webViewResponse = WebViewResponse<Any>()
                webViewResponse.success = true
                webViewResponse.data = ""
                webViewResponse.msg = "success"
                webView.sendResponse(callbackFunction, webViewResponse)
            }
            // On failure the share library's errMsg becomes msg, while errCode is not passed on to
            // the page.
            builder.fail { errCode, errMsg ->
                val webViewResponse = WebViewResponse<Any>()
                webViewResponse.success = false
                webViewResponse.data = ""
                webViewResponse.msg = errMsg
                webView.sendResponse(callbackFunction, webViewResponse)
            }
        }
    }


    override fun nativeTakePhoto(callbackFunction: String) {

        //打开系统相机拍照，并返回图片的base64字符串
        val mTakePhotoHelper = TakePhotoHelper.getInstance()
        mTakePhotoHelper.takePhoto(activity!!) { builder ->
            builder.onTakePhoto { uri ->
                val bitmap = TakePhotoUtil.uri2Bitmap(activity, uri)
                if (bitmap != null) {
                    val encodeToBase64 = ImageCodec.encodeToBase64(activity!!, bitmap)
                    val response = WebViewResponse<Any>()
                    response.success = true
                    response.data = encodeToBase64
                    response.msg = "success"
                    webView.sendResponse(callbackFunction, response)
                }
            }
        }
    }

    override fun nativeTokenExpired(code: String, msg: String) {
        val event: TokenExpiredEvent
        // 无法解析的code按0处理
        val codeValue = try {
            Integer.parseInt(code)
        } catch (e: Exception) {
            0
        }
        // "999" posts TokenExpiredEvent(true, msg) and "998" posts TokenExpiredEvent(false, msg);
        // any other code posts (false, null), dropping the page's message.
        when (codeValue) {
            999 -> {
                event = TokenExpiredEvent(true, msg)
            }
            998 -> {
                event = TokenExpiredEvent(false,msg)
            }
            else -> event = TokenExpiredEvent(false, null)
        }
        // Nothing is sent back to the page here; whichever subscriber of the default EventBus
        // receives TokenExpiredEvent decides what follows.
        EventBus.getDefault().post(event)
    }



}
