package com.dorrenor.module.business.webview.bridge

import com.bralevex.library.webview.bridge.BaseJsBridgeInterface

/**
 * Contract for the native calls a page can make. Methods that take a callback name reply to the
 * page by calling that function.
 */
interface BridgeInterface: BaseJsBridgeInterface {

    /**
     * 获取App基本信息
     * [callbackFunction] 回调方法名
     */
    fun nativeAppInfo(callbackFunction: String)

    /**
     * 关闭页面
     */
    fun nativeCloseWebView()

    /**
     * 关闭页面
     * [close] 若免密开启弹出是否确定退出的提示框(true)，否则直接关闭(false)
     */
    fun nativeCloseWebView(close: Boolean = false)

    /**
     * 订单任务-联系客服
     */
    fun nativeContactCustomerService()

    /**
     * 订单任务-联系司机拨号
     * [phoneNumber] 联系电话
     */
    fun nativeDial(phoneNumber: String)

    /**
     * 当前地址定位
     * [callbackFunction] 回调方法名
     */
    fun nativeLocation(callbackFunction: String)

    /**
     * 调起h5页面
     */
    fun nativeOpenWebView(url : String, callbackFunction: String)

    /**
     * h5拿照片
     * 得到的照片或者视频 需要转换 base64 传给h5
     */
    fun nativePickImage(callbackFunction: String)

    /**
     * H5保存图片到本地相册
     * [base64] 图片base64编码
     * [callbackFunction] 回调方法名
     */
    fun nativeSaveToGallery(base64: String, callbackFunction: String)

    /**
     * 调起微信分享 可分享链接（小程序）
     * [scene] 微信场景，1为好友，2为朋友圈
     * [title] 微信分享-标题
     * [description] 微信分享-描述
     * [thumbBase64] 微信分享-缩略图base64
     * [url] 微信分享-小程序用户名
     * [callbackFunction] 回调方法名
     */
    fun nativeShareUrlByWechat(scene: Int, title: String, description: String, thumbBase64: String, url: String, callbackFunction: String)

    /**
     * H5呼起相机拍摄照片，返回图片base64编码
     * [callbackFunction] 回调方法名
     */
    fun nativeTakePhoto(callbackFunction: String)

    /**
     * 调起登录
     */
    fun nativeTokenExpired(code: String, msg: String)

}
