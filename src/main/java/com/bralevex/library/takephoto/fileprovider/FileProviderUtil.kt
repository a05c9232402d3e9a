package com.bralevex.library.takephoto.fileprovider

import android.content.Context

/**
 * 1. 获取 FileProvider authorities
 */
object FileProviderUtil {

    /**
     * 临时图片保存路径
     */
    const val IMAGES_PATH = "tp_images"

    /**
     * 获取对应的 authority：包名 + ".fileprovider"
     *
     * @param context  Application context
     */
    fun getFileProviderName(context: Context) = context.packageName + ".fileprovider"
}
