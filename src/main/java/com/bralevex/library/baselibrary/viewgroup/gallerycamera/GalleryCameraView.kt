package com.bralevex.library.baselibrary.viewgroup.gallerycamera

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrenor.widget.dialog.BottomSelectDialog
import com.bralevex.library.baselibrary.config.EnvConfigManager
import com.bralevex.library.baselibrary.oss.OssServiceManager
import com.bralevex.library.baselibrary.oss.UploadFileCallback
import com.bralevex.library.log.util.DensityUtils
import com.bralevex.library.util.file.FileHelper
import java.io.File

/**
 * A grid of picture slots (GalleryCameraImgItemView through GalleryCameraImgAdapter). Each item is
 * a pair of the view's type value and the picture's address; in edit mode a trailing placeholder
 * (an item equal to the type value) opens the camera / gallery / video choices of the type, and each
 * new file is uploaded to OSS under objectKey. Upload steps are reported to the callback as
 * (GalleryCameraManager.RESULT_*, local file path, position).
 */
class GalleryCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private val spanCount = 4
    /**
     * Sizes are in dp. The visible gap between slots is imgSpaceWidth - delSpaceWidth, and
     * delSpaceWidth is also cut from each picture's width.
     */
    private val imgSpaceWidth = 10f
    private val delSpaceWidth = 6f

    private var typeValue = GalleryCameraManager.TYPE_GALLERY_CAMERA
    private var imgAdapter: GalleryCameraImgAdapter? = null
    private var objectKey = ""
    private var editEnable = false

    // most pictures the grid takes in edit mode
    var imageNumLimit = 4
        private set

    private var callback: ((Int, String, Int) -> Unit)? = null

    // the shown pictures (local paths or remote addresses), without the placeholder
    private val pics = mutableListOf<String>()

    // uploaded address of each shown local file (or of a remote address shown as it is)
    private val uploaded = HashMap<String, String>()

    /**
     * @param objectKey name of the picture group: the OSS folder uploads are stored under
     * @param typeValue one of the GalleryCameraManager TYPE_ values (e.g. "PREVIEW_IMAGE"); null keeps "GALLERY_CAMERA"
     * @param editEnable false shows the pictures read-only (no camera slot, no delete icon)
     * @param imageNumLimit most pictures taken in edit mode
     */
    fun init(objectKey: String, typeValue: String? = null, editEnable: Boolean = true, imageNumLimit: Int = this.imageNumLimit) {
        this.objectKey = objectKey
        this.typeValue = typeValue ?: GalleryCameraManager.TYPE_GALLERY_CAMERA
        this.editEnable = editEnable
        this.imageNumLimit = imageNumLimit
        // Emptied so a repeated init starts with no pictures and no stale upload results.
        uploaded.clear()
        pics.clear()
        val delSpace = DensityUtils.dp2px(context, delSpaceWidth)
        layoutManager = GridLayoutManager(context, spanCount)
        // init may run again on the same view. Only one decoration is added, or the gaps would add
        // up.
        if (itemDecorationCount == 0) {
            addItemDecoration(GalleryCameraItemDecoration(imgSpaceWidth, delSpaceWidth, spanCount))
        }
        val adapter = GalleryCameraImgAdapter(context, editEnable, delSpace, mutableListOf())
        adapter.setTypeValue(this.typeValue)
        // Removes the first equal path. uploaded is keyed by path, so a path shown twice shares
        // one entry.
        adapter.setCallback { path, position ->
            // the delete icon of a picture
            pics.remove(path)
            uploaded.remove(path)
            callback?.invoke(GalleryCameraManager.RESULT_DEL, path, position)
        }
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
        imgAdapter = adapter
        this.adapter = adapter
        // In edit mode the empty grid shows the add slot at once. Read-only, it stays blank until
        // setNewData.
        if (editEnable) {
            show()
        }
    }

    /**
     * Shows these picture addresses; null or empty shows none.
     */
    fun setNewData(list: MutableList<String>?) {
        pics.clear()
        list?.let { pics.addAll(it) }
        show()
    }

    fun setCallback(callback: (result: Int, filePath: String, index: Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Uploaded addresses, in the order the pictures are shown.
     */
    fun getResult(): List<String> = pics.mapNotNull { uploaded[it] }

    /**
     * Takes the picture at this position out again (e.g. a photo the face check refused).
     */
    fun resetImgAdapter(index: Int) {
        if (index in pics.indices) {
            uploaded.remove(pics.removeAt(index))
            show()
        }
    }

    /**
     * Puts a picture (local path or remote address) at this position; a remote address counts as
     * uploaded already.
     */
    fun updateImgAdapter(filePath: String, index: Int) {
        put(filePath, index)
    }

    /**
     * Same as updateImgAdapter for a video of a video type (its first frame is shown).
     */
    fun updateVideoAdapter(filePath: String, index: Int) {
        put(filePath, index)
    }

    /**
     * Stops reporting: uploads still running end silently.
     */
    fun destroy() {
        callback = null
    }

    private fun put(filePath: String, index: Int) {
        // An index past the end, or a negative one, appends. An index in range replaces that
        // picture and drops its old upload result.
        if (index in pics.indices) {
            uploaded.remove(pics[index])
            pics[index] = filePath
        } else {
            pics.add(filePath)
        }
        if (filePath.startsWith("http")) {
            uploaded[filePath] = filePath
        }
        show()
    }

    private fun show() {
        val adapter = imgAdapter ?: return
        val items = pics.map { Pair(typeValue, it) }.toMutableList()
        // The add slot shows only below the limit: with a limit of 4, the fourth picture hides it.
        if (editEnable && pics.size < imageNumLimit) {
            items.add(Pair(typeValue, typeValue))
        }
        // posted so the grid has its width: each slot is a quarter of it, less the gaps
        post {
            val gap = DensityUtils.dp2px(context, imgSpaceWidth - delSpaceWidth)
            val delSpace = DensityUtils.dp2px(context, delSpaceWidth)
            // For example, width 1080 px, no padding, density 3: gap 12 px, slot (1080 - 36) / 4 =
            // 261, picture 261 - 18 = 243 px.
            val itemWidth = (width - paddingLeft - paddingRight - gap * (spanCount - 1)) / spanCount
            // Before layout the width is 0 and itemWidth is negative, so it is clamped to 0.
            adapter.setImageWidth(maxOf(0, itemWidth - delSpace))
            adapter.setNewData(items)
        }
    }

    private fun isVideoType(): Boolean = typeValue == GalleryCameraManager.TYPE_PREVIEW_VIDEO ||
            typeValue == GalleryCameraManager.TYPE_GALLERY_VIDEO ||
            typeValue == GalleryCameraManager.TYPE_VIDEO_RECODE_BACK ||
            typeValue == GalleryCameraManager.TYPE_VIDEO_RECODE_FRONT ||
            typeValue == GalleryCameraManager.TYPE_GALLERY_VIDEO_RECODE

    private fun onItemClick(position: Int) {
        val item = imgAdapter?.getItem(position)?.second ?: return
        // The add slot is the item whose address equals typeValue.
        if (item != typeValue) {
            // a picture: look at it
            if (isVideoType()) {
                GalleryCameraManager.previewVideoClick(context, item)
            } else {
                GalleryCameraManager.previewImageClick(context, item)
            }
            return
        }
        if (!editEnable) return
        // Captured at click time, so the picked file is appended after the pictures shown then.
        val index = pics.size
        // Uses the file path when the uri resolves to one, else the uri text itself.
        val onPhoto: (Uri) -> Unit = { uri -> onPicked(FileHelper.getFileWithUri(context, uri)?.absolutePath ?: uri.toString(), index) }
        val onVideo: (String) -> Unit = { path -> onPicked(path, index) }
        when (typeValue) {
            GalleryCameraManager.TYPE_CAMERA_BACK -> GalleryCameraManager.cameraClick(context, null, onPhoto)
            GalleryCameraManager.TYPE_CAMERA_FRONT -> GalleryCameraManager.frontCameraClick(context, onPhoto)
            GalleryCameraManager.TYPE_GALLERY_IMAGE -> GalleryCameraManager.galleryImageClick(context, null, onPhoto)
            GalleryCameraManager.TYPE_GALLERY_VIDEO -> GalleryCameraManager.galleryVideoClick(context, onVideo)
            GalleryCameraManager.TYPE_VIDEO_RECODE_BACK -> GalleryCameraManager.videoClick(context, onVideo)
            GalleryCameraManager.TYPE_VIDEO_RECODE_FRONT -> GalleryCameraManager.frontVideoClick(context, onVideo)
            GalleryCameraManager.TYPE_GALLERY_VIDEO_RECODE -> choose(GalleryCameraManager.getGalleryVideoRecodeContent()) {
                if (it == GalleryCameraManager.CONTENT_GALLERY) {
                    GalleryCameraManager.galleryVideoClick(context, onVideo)
                } else {
                    GalleryCameraManager.videoClick(context, onVideo)
                }
            }
            else -> choose(GalleryCameraManager.getGalleryCameraContent()) {
                if (it == GalleryCameraManager.CONTENT_GALLERY) {
                    GalleryCameraManager.galleryImageClick(context, null, onPhoto)
                } else {
                    GalleryCameraManager.cameraClick(context, null, onPhoto)
                }
            }
        }
    }

    private fun choose(items: List<String>, action: (String) -> Unit) {
        BottomSelectDialog(context).show(items, object : BottomSelectDialog.ItemSelectListener {
            override fun itemClick(value: String, index: Int) {
                action(value)
            }
        }).show()
    }

    /**
     * Shows the new file at once and uploads it to OSS as objectKey/<time>_<name>.
     */
    private fun onPicked(filePath: String, index: Int) {
        put(filePath, index)
        callback?.invoke(GalleryCameraManager.RESULT_STARTED, filePath, index)
        // the OSS service fetches its keys over the network: off the main thread
        GalleryCameraManager.mExecutors.execute {
            try {
                val service = OssServiceManager.getInstance().createOssService()
                if (service == null) {
                    post { onUploadFailed(GalleryCameraManager.RESULT_ERROR, filePath, index) }
                    return@execute
                }
                // The time prefix keeps two files of the same name apart, e.g.
                // objectKey/<millis>_photo.jpg.
                val objectName = objectKey + "/" + System.currentTimeMillis() + "_" + File(filePath).name
                service.uploadSingleFile(EnvConfigManager.ossBucketName, objectName, filePath, object : UploadFileCallback {
                    override fun progress(currentSize: Long, totalSize: Long) {}

                    override fun success() {
                        val url = service.createOssObjUrl(objectName)
                        // Moves back to the main thread, where pics and uploaded are changed.
                        post {
                            // If the picture was removed meanwhile, this entry matches nothing in
                            // pics and getResult skips it.
                            uploaded[filePath] = url
                            callback?.invoke(GalleryCameraManager.RESULT_SUCCESS, filePath, index)
                        }
                    }

                    override fun failure(code: Int, msg: String) {
                        post { onUploadFailed(GalleryCameraManager.RESULT_FAILURE, filePath, index) }
                    }
                })
            } catch (e: Exception) {
                // Failing to create the service or to start the upload reports RESULT_ERROR; a
                // failure the service itself reports gives RESULT_FAILURE.
                post { onUploadFailed(GalleryCameraManager.RESULT_ERROR, filePath, index) }
            }
        }
    }

    private fun onUploadFailed(result: Int, filePath: String, index: Int) {
        // Redraws only if the file was still shown. The callback fires either way unless destroy()
        // has cleared it.
        if (pics.remove(filePath)) {
            show()
        }
        callback?.invoke(result, filePath, index)
    }
}
