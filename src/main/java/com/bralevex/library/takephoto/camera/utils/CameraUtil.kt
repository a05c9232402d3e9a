package com.bralevex.library.takephoto.camera.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.bralevex.library.util.file.FileHelper
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object CameraUtil {

    /**
     * 获取本地视频的第一帧，以jpeg格式保存到缓存文件中，返回文件路径；没有缓存目录时返回null
     * */
    fun getLocalVideoImage(context: Context, videoPath: String): String? {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(videoPath)
        // 取得视频开头（1微秒处）最近的关键帧图片
        val bitmap = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: return null
        val cacheDir = FileHelper.getCacheDir(context) ?: return null
        val fileName = "${System.currentTimeMillis()}.jpg"
        val saveCacheFile = File(cacheDir, fileName)
        val outputStream = BufferedOutputStream(FileOutputStream(saveCacheFile))
        // 100 is the highest JPEG quality setting. The stream is closed right after, which flushes
        // the buffered bytes to the file.
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()
        // Callers get a URI string, not a bare path.
        return "file://${saveCacheFile.absolutePath}"
    }

    /**
     * 获取视频文件的角度，return的是String
     * */
    fun getVideoRotate(videoPath: String): String {
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 默认角度0
        return "0";
    }
}
