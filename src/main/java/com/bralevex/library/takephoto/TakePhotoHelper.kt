/*
 * Each public method builds a new ResultBuilder and lets the caller's block fill it through
 * onTakePhoto. It then stores the builder in mListener and starts TakePhotoActivity with a type
 * and an optional crop size. updateResult, called from TakePhotoActivity, invokes the stored
 * action. Starting a second request before the first reports replaces the first's callback.
 */
package com.bralevex.library.takephoto

import android.app.Activity
import android.net.Uri

/**
 * Singleton reached through getInstance(); the callbacks of the last started request are kept
 * here until TakePhotoActivity reports a photo.
 */
class TakePhotoHelper private constructor() {

    /**
     * Replaced by each start and never cleared, so the last request's action stays until the next
     * start.
     */
    private lateinit var mListener: ResultBuilder

    inner class ResultBuilder {
        internal var mTakePhotoAction: ((uri: Uri) -> Unit)? = null

        fun onTakePhoto(action: (uri: Uri) -> Unit) {
            mTakePhotoAction = action
        }
    }

    /**
     * 打开相机拍照
     */
    fun takePhoto(activity: Activity, resultBuilder: (ResultBuilder) -> Unit) {
        start(activity, TakePhotoActivity.TYPE_TAKE_PHOTO, resultBuilder)
    }

    /**
     * 从相册选择图片
     */
    fun pickPictureFromGallery(activity: Activity, resultBuilder: (ResultBuilder) -> Unit) {
        start(activity, TakePhotoActivity.TYPE_PICK_GALLERY, resultBuilder)
    }

    /**
     * 打开相机拍照并裁剪为 outputX x outputY
     */
    fun takePhotoWithCrop(activity: Activity, outputX: Int, outputY: Int, resultBuilder: ResultBuilder.() -> Unit) {
        // A ResultBuilder.() -> Unit block is the same function type as (ResultBuilder) -> Unit,
        // so start accepts both forms.
        start(activity, TakePhotoActivity.TYPE_TAKE_PHOTO, resultBuilder, outputX, outputY)
    }

    /**
     * 打开前置摄像头拍照
     */
    fun openFrontCamera(activity: Activity, resultBuilder: ResultBuilder.() -> Unit) {
        start(activity, TakePhotoActivity.TYPE_FRONT_CAMERA, resultBuilder)
    }

    /**
     * 从相册选择图片并裁剪为 outputX x outputY
     */
    fun pickPictureFromGalleryWithCrop(activity: Activity, outputX: Int, outputY: Int, resultBuilder: ResultBuilder.() -> Unit) {
        start(activity, TakePhotoActivity.TYPE_PICK_GALLERY, resultBuilder, outputX, outputY)
    }

    private fun start(activity: Activity, type: Int, resultBuilder: (ResultBuilder) -> Unit, outputX: Int = 0, outputY: Int = 0) {
        val builder = ResultBuilder()
        // An action set inside the block is in place before TakePhotoActivity can report.
        resultBuilder(builder)
        mListener = builder
        TakePhotoActivity.start(activity, type, outputX, outputY)
    }

    internal fun updateResult(uri: Uri) {
        // Before any request mListener is unset, and this call does nothing instead of throwing.
        if (this::mListener.isInitialized) {
            mListener.mTakePhotoAction?.invoke(uri)
        }
    }

    companion object {
        private val helper: TakePhotoHelper by lazy { TakePhotoHelper() }

        @JvmStatic
        fun getInstance(): TakePhotoHelper = helper
    }
}
