package com.bralevex.library.takephoto.util

import android.content.Intent
import android.provider.MediaStore

/**
 * The pick intents PickUtil starts.
 */
object IntentUtil {

    /**
     * 从相册选择图片
     */
    fun getPickIntentWithGallery(): Intent {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        return intent
    }

    /**
     * 从文件中选择图片
     */
    fun getPickIntentWithDocuments(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        return intent
    }

    /**
     * 从相册选择视频
     */
    fun getPickIntentWithVideo(): Intent {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        return intent
    }
}
