/*
 * Routes a share request to a platform singleton by channel, and relays that platform's outcome to
 * handlers the caller fills in. Each subclass's share calls register first, which builds a
 * ShareCallback from the caller's block and keeps it. Later, setResult maps a ShareResult's state
 * to the matching handler.
 */
package com.bralevex.library.share

import android.content.Context
import com.bralevex.library.share.api.ShareCallback
import com.bralevex.library.share.api.VenusShareChannel
import com.bralevex.library.share.api.VenusShareEntity
import com.bralevex.library.share.entity.ShareEntity
import com.bralevex.library.share.wechat.WechatShare

abstract class ShareFactory<T : ShareEntity> {

    companion object {
        fun share(context: Context, shareEntity: VenusShareEntity, shareCallback: (ShareCallback) -> Unit) {
            when (shareEntity.channel) {
                VenusShareChannel.WX_SESSION,
                VenusShareChannel.WX_TIMELINE,
                VenusShareChannel.WX_FAVORITE -> {
                    WechatShare.INSTANCE.share(context, shareEntity, shareCallback)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, so on a shared instance only the latest share's handlers
     * receive results.
     */
    fun register(shareCallback: (ShareCallback) -> Unit) {
        val callback = ShareCallback()
        shareCallback(callback)
        mListener = callback
    }

    fun setResult(shareResult: ShareResult) {
        // Before any register, results are dropped silently.
        if (!::mListener.isInitialized)
            return
        when (shareResult.resultState()) {
            ShareResult.ResultState.SUCCESS -> mListener.mSuccess?.invoke()
            ShareResult.ResultState.FAIL -> mListener.mFail?.invoke(shareResult.resultCode(), shareResult.resultMessage())
            ShareResult.ResultState.CANCEL -> mListener.mCancel?.invoke()
        }
    }

    private lateinit var mListener: ShareCallback

    abstract fun share(context: Context, shareEntity: T, shareCallback: (ShareCallback) -> Unit)

}
