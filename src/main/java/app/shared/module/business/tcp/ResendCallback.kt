package app.shared.module.business.tcp

/**
 * 缓存的发送失败消息重发完毕后的回调；success 为 true 表示没有一条重发失败。
 */
interface ResendCallback {
    fun onComplete(success: Boolean)
}
