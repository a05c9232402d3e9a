/*
 * Gathers the actions behind a photo and video menu: label lists in fixed orders, and click
 * handlers that open an image preview, a video player, the camera, the gallery or video capture.
 * Most handlers first check that the context is an Activity and otherwise log an error and return
 * without calling the callback. They then hand off to the TakePhotoHelper or TakeVideoHelp
 * singleton and forward its result to the caller's lambda, a Uri for photos and a String for
 * videos. The lists and handlers share no state.
 */
package com.bralevex.library.baselibrary.viewgroup.gallerycamera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.LogUtils
import com.dorrenor.widget.image.preview.activity.PreviewViewActivity
import com.bralevex.library.log.image.GlideLoader
import com.bralevex.library.player.video.VideoActivity
import com.bralevex.library.takephoto.TakePhotoHelper
import com.bralevex.library.takephoto.camera.record.utils.TakeVideoHelp

import java.util.concurrent.Executors

object GalleryCameraManager {
    /**
     * Status codes 0 through 5, each distinct; they are declared var, so they are read at runtime
     * and can be reassigned.
     */
    var RESULT_STARTED = 0x00
    var RESULT_PROGRESS = 0x01
    var RESULT_SUCCESS = 0x02
    var RESULT_FAILURE = 0x03
    var RESULT_ERROR = 0x04
    var RESULT_DEL = 0x05

    // 预览照片
    const val TYPE_PREVIEW_IMAGE = "PREVIEW_IMAGE"

    // 预览视频
    const val TYPE_PREVIEW_VIDEO = "PREVIEW_VIDEO"

    // 拍摄
    const val TYPE_CAMERA_BACK = "CAMERA_BACK"
    const val TYPE_CAMERA_FRONT = "CAMERA_FRONT"
    // 从相册选择
    const val TYPE_GALLERY_IMAGE = "GALLERY_IMAGE"
    // 从相册选择视频
    const val TYPE_GALLERY_VIDEO = "GALLERY_VIDEO"
    // 录制视频
    const val TYPE_VIDEO_RECODE_FRONT = "VIDEO_RECODE_FRONT"
    const val TYPE_VIDEO_RECODE_BACK = "VIDEO_RECODE_BACK"

    // 拍摄、相册
    const val TYPE_GALLERY_CAMERA = "GALLERY_CAMERA"
    // 录制视频、相册
    const val TYPE_GALLERY_VIDEO_RECODE = "GALLERY_VIDEO_RECODE"

    // 相册、拍摄
    const val CONTENT_GALLERY = "从相册选择"
    const val CONTENT_CAMERA = "拍照"

    // 录制视频
    const val CONTENT_VIDEO_RECODE = "录制视频"

    // 预览大图
    const val CONTENT_PERVIEW_IMAGE = "预览大图"

    // 预览视频
    const val CONTENT_PERVIEW_VIDEO = "预览视频"

    val mExecutors = Executors.newFixedThreadPool(2)

    /**
     * Each content getter returns a new read-only list whose order is fixed, e.g. here index 0 is
     * the image preview label and index 1 is the camera label.
     */
    fun getPreviewCameraContent(): List<String> {
        return listOf(CONTENT_PERVIEW_IMAGE, CONTENT_CAMERA)
    }

    fun getGalleryCameraContent(): List<String> {
        return listOf(CONTENT_GALLERY, CONTENT_CAMERA)
    }

    fun getGalleryVideoRecodeContent(): List<String> {
        return listOf(CONTENT_GALLERY, CONTENT_VIDEO_RECODE)
    }

    fun getPreviewVideoRecodeContent(): List<String> {
        return listOf(CONTENT_PERVIEW_VIDEO, CONTENT_VIDEO_RECODE)
    }

    fun getPreviewGalleryContent(): List<String> {
        return listOf(CONTENT_PERVIEW_IMAGE, CONTENT_GALLERY)
    }

    fun getPreviewGalleryVideoContent(): List<String> {
        return listOf(CONTENT_PERVIEW_VIDEO, CONTENT_GALLERY)
    }

    /**
     * The only three-entry lists are this one and the next, with the preview label first, then
     * gallery, then the capture action.
     */
    fun getPreviewGalleryVideoRecodeContent(): List<String> {
        return listOf(CONTENT_PERVIEW_VIDEO, CONTENT_GALLERY, CONTENT_VIDEO_RECODE)
    }

    fun getPreviewGalleryCameraContent(): List<String> {
        return listOf(CONTENT_PERVIEW_IMAGE, CONTENT_GALLERY, CONTENT_CAMERA)
    }

    /**
     * Unlike the other handlers, this one does no Activity check and passes the context straight
     * through.
     */
    fun previewImageClick(context: Context, data: String) {
        // the callback receives the preview's image view and loads the picture into it
        PreviewViewActivity.start(context) {
            GlideLoader.loadWithPlaceholder(it, data)
        }
    }

    fun previewVideoClick(context: Context, data: String) {
        // Starting the player activity and the capture helpers happens only with an Activity
        // context; any other context just logs and returns.
        if (context !is Activity) {
            LogUtils.e("当前上下文不是Activity")
            return
        }

        val intent = Intent(context, VideoActivity::class.java)
        // The video address is passed under the extra key "url".
        intent.putExtra("url", data)
        context.startActivity(intent)
    }

    fun cameraClick(context: Context, cropSize: Int? = null, onTakePhoto: (Uri) -> Unit) {
        if (context !is Activity) {
            LogUtils.e("当前上下文不是Activity")
            return
        }

        // A null cropSize takes an uncropped photo; otherwise the crop is square, e.g. cropSize
        // 300 requests 300 by 300.
        if (cropSize == null) {
            TakePhotoHelper
                .getInstance()
                .takePhoto(context) { builder ->
                    builder.onTakePhoto { onTakePhoto(it) }
                }
        } else {
            // This branch's lambda uses the builder as its receiver (this), while the uncropped
            // branch gets it as a parameter; both register the same forwarding callback.
            TakePhotoHelper
                .getInstance()
                .takePhotoWithCrop(context, cropSize, cropSize) {
                    this.onTakePhoto { onTakePhoto(it) }
                }
        }
    }

    fun frontCameraClick(context: Context, onTakePhoto: (Uri) -> Unit) {
        if (context !is Activity) {
            LogUtils.e("当前上下文不是Activity")
            return
        }

        // The front camera path has no crop option.
        TakePhotoHelper
            .getInstance()
            .openFrontCamera(context) {
                this.onTakePhoto { onTakePhoto(it) }
            }
    }

    fun frontVideoClick(context: Context, onRecodeVideo: (String) -> Unit) {
        if (context !is Activity) {
            LogUtils.e("当前上下文不是Activity")
            return
        }


    }

    fun galleryImageClick(context: Context, cropSize: Int? = null, onTakePhoto: (Uri) -> Unit) {
        if (context !is Activity) {
            LogUtils.e("当前上下文不是Activity")
            return
        }

        // Same crop rule as cameraClick, but the picture comes from the gallery.
        if (cropSize == null) {
            TakePhotoHelper
                .getInstance()
                .pickPictureFromGallery(context) { builder ->
                    builder.onTakePhoto { onTakePhoto(it) }
                }
        } else {
            TakePhotoHelper
                .getInstance()
                .pickPictureFromGalleryWithCrop(context, cropSize, cropSize) {
                    this.onTakePhoto { onTakePhoto(it) }
                }
        }

    }

    fun galleryVideoClick(context: Context, onTakeVideo: (String) -> Unit) {
        if (context !is Activity) {
            LogUtils.e("当前上下文不是Activity")
            return
        }

        // The selected video comes back as a String and goes to onTakeVideo unchanged.
        TakeVideoHelp
            .instance
            .takeVideoFromPhoto(context) {
                this.onTakeVideo { onTakeVideo(it) }
            }
    }

    fun videoClick(context: Context, onRecodeVideo: (String) -> Unit) {
        if (context !is Activity) {
            LogUtils.e("当前上下文不是Activity")
            return
        }

        // Records from the back camera; the helper's onTakeVideo result is passed on to
        // onRecodeVideo.
        TakeVideoHelp
            .instance
            .takeVideoFromBackCamera(context) {
                this.onTakeVideo { onRecodeVideo(it) }
            }
    }

}
