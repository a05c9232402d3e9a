/*
 * Holds the callback for the current share request and delivers the result reported later to it.
 * The companion share picks an implementation by channel, and each implementation calls register
 * before sending and setResult when the result arrives.
 */
package cn.dorrenor.library.share

import android.content.Context

import com.bralevex.library.share.api.ShareCallback
import com.bralevex.library.share.api.VenusShareChannel
import com.bralevex.library.share.api.VenusShareEntity
import com.bralevex.library.share.ShareResult
import com.bralevex.library.share.entity.ShareEntity
import cn.dorrenor.library.share.wechat.WechatShare

abstract class ShareFactory<T : ShareEntity> {

    /**
     * Each register call replaces this, so only the most recent request's callback receives a
     * result.
     */
    lateinit var mListener: ShareCallback

    fun register(shareCallback: (ShareCallback) -> Unit) {
        val callback = ShareCallback()
        shareCallback(callback)
        mListener = callback
    }

    /**
     * @param shareResult 分享结果
     */
    fun setResult(shareResult: ShareResult) {
        // A result that arrives before any register call is dropped, so the uninitialized field is
        // never read.
        if (::mListener.isInitialized) {
            when (shareResult.resultState()) {
                ShareResult.ResultState.SUCCESS -> mListener.mSuccess?.invoke()
                ShareResult.ResultState.FAIL -> mListener.mFail?.invoke(shareResult.resultCode(), shareResult.resultMessage())
                ShareResult.ResultState.CANCEL -> mListener.mCancel?.invoke()
            }
        }
    }

    abstract fun share(context: Context, shareEntity: T, shareCallback: (ShareCallback) -> Unit)

    companion object {
        /**
         * 分享
         * @param context 上下文
         * @param shareEntity VenusShareEntity 分享的实体对象
         * @param shareCallback 分享的回调
         */
        fun share(context: Context, shareEntity: VenusShareEntity, shareCallback: (ShareCallback) -> Unit) {
            //根据不同的channel构建不同的分享策略
            when (shareEntity.channel) {
                // Only the three WeChat channels are handled here; for any other channel nothing
                // happens and the callback is never invoked.
                VenusShareChannel.WX_FAVORITE, VenusShareChannel.WX_TIMELINE, VenusShareChannel.WX_SESSION -> {
                    WechatShare.INSTANCE.share(context, shareEntity, shareCallback)
                }
            }

        }
    }
}
