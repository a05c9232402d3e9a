/*
 * Clears cached photos and reports whether external storage is mounted for reading and writing.
 */
package com.bralevex.library.takephoto.util

import android.content.Context
import android.os.Environment

import com.bralevex.library.takephoto.TakePhotoConfig
import com.bralevex.library.util.file.FileHelper

import java.io.File

object StorageUtil {
	/**
	 * 删除文件夹下所有文件
	 */
	fun deleteCache(context: Context) {
		val path = TakePhotoConfig.getPhotoDirectoryName()
		val absPath = FileHelper.getImageDir(context)
		try {
			val directory = File(absPath, path)
			if (directory.exists() && directory.isDirectory) {
				// Only direct entries are removed and the directory stays; File.delete fails on a
				// non-empty subdirectory, so its contents survive.
				val files = directory.list()
				if (files != null) {
					for (i in files.indices) {
						val file = File(directory, files[i])
						file.delete()
					}
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

	}

	/**
	 * @return true可以进行读写操作
	 */
	fun isExternalStorageEnable(): Boolean {
		val state = Environment.getExternalStorageState()
		// A read-only mount doesn't count.
		return state == Environment.MEDIA_MOUNTED
	}
}
