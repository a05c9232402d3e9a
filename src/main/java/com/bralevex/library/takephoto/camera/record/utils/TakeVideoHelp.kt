/*
 * Singleton that launches TakeVideoActivity in back-camera or photo mode and hands the recorded
 * path back to a callback supplied by the caller. Each take call builds a new ResultBuilder from
 * the caller's lambda and stores it before starting the activity, so the latest call replaces any
 * earlier callback. updateResult sends data to whichever builder was stored last. init sets up the
 * short-video SDK once per process, guarded by the companion flag.
 */
package com.bralevex.library.takephoto.camera.record.utils

import android.app.Activity
import android.content.Context
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv
import com.bralevex.library.takephoto.camera.record.activity.TakeVideoActivity

class TakeVideoHelp private constructor() {

    private lateinit
    /**
     * Stays uninitialized until the first take call, which is why updateResult checks it.
     */
    var mListener: ResultBuilder

    inner
    class ResultBuilder {
        internal var mTakePhotoAction: ((path: String) -> Unit)? = null

        fun onTakeVideo(action: (path: String) -> Unit) {
            mTakePhotoAction = action
        }
    }

    fun init(context: Context) {
        if (!isInit) {
            // The application context is passed rather than the given context, which may be an
            // Activity.
            PLShortVideoEnv.init(context.applicationContext)
            isInit = true;
        }
    }

    fun takeVideoFromBackCamera(activity: Activity, resultBuilder: ResultBuilder.() -> Unit) {
        val builder = ResultBuilder()
        builder.resultBuilder()
        // Stored before the activity starts so that updateResult can reach this callback.
        mListener = builder
        TakeVideoActivity.start(activity, TAKE_VIDEO_WITH_BACK_CAMERA)
    }

    fun takeVideoFromPhoto(activity: Activity, resultBuilder: ResultBuilder.() -> Unit) {
        val builder = ResultBuilder()
        builder.resultBuilder()
        mListener = builder
        TakeVideoActivity.start(activity, TAKE_VIDEO_WITH_PHOTO)
    }

    internal fun
    updateResult(data: String) {
        // No listener is registered until a recording has been started
        if (this::mListener.isInitialized) {
            mListener.mTakePhotoAction?.invoke(data)
        }
    }

    companion object {
        const val TAKE_VIDEO_WITH_BACK_CAMERA = 0
        const val TAKE_VIDEO_WITH_PHOTO = 1
        val instance: TakeVideoHelp by lazy { TakeVideoHelp() }

        /**
         * Because this flag lives in the companion, repeated init calls skip the SDK setup after
         * the first.
         */
        private var isInit = false;
    }
}
