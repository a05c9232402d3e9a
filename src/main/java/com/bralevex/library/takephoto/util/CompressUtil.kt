/*
 * Turns an image file into JPEG bytes: getCompressedPic decodes the file downsampled toward the
 * requested width and height, applies the file's EXIF orientation with a matrix, then re-encodes
 * at falling JPEG quality until the bytes fit the limit. Any failure, including running out of
 * memory, yields null.
 */
package com.bralevex.library.takephoto.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import java.io.ByteArrayOutputStream
import java.io.IOException

object CompressUtil {
	////////////////////////////////////// Bitmap 压缩
	/**
	 * @param filePath 要压缩的图片路径
	 * @param maxSizeInByte 压缩后的图片大小(单位byte)
	 * @param width 期望的宽度
	 * @param height 期望的高度
	 */
	fun getCompressedPic(filePath: String, maxSizeInByte: Long,
						 width: Int, height: Int): ByteArrayOutputStream? {
		// Both bitmaps are declared outside the try so the finally block can recycle them whether
		// encoding succeeded or threw; the returned stream already holds the JPEG bytes.
		var result: Bitmap? = null

		var compressedBitmap: Bitmap? = null
		try {
			//按照宽高压缩
			result = compressBitmapWidthHeight(filePath, width, height)
			//旋转图片角度
			compressedBitmap = getRotatedBitmap(filePath, result)
			//按照文件大小压缩
			return compressBitmapQuality(compressedBitmap, maxSizeInByte)
		} catch (e: Throwable) {
			e.printStackTrace()
		} finally {
			result?.recycle()
			compressedBitmap?.recycle()
		}
		return null
	}

	private fun compressBitmapWidthHeight(sourcePath: String, newWidth: Int, newHeight: Int): Bitmap {
		val newOpts = BitmapFactory.Options()
		// 开始读入图片，此时把options.inJustDecodeBounds 设为true
		newOpts.inJustDecodeBounds = true
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight, so the sample
		// size is chosen before any pixels are allocated.
		BitmapFactory.decodeFile(sourcePath, newOpts)

		// 设置采样率
		newOpts.inSampleSize = calculateInSampleSize(newOpts, newWidth, newHeight)

		// 重新读入图片，此次要把options.inJustDecodeBounds 设回false了
		newOpts.inJustDecodeBounds = false
		return BitmapFactory.decodeFile(sourcePath, newOpts)
	}

	private fun compressBitmapQuality(bitmap: Bitmap, maxSizeInByte: Long): ByteArrayOutputStream {
		// Quality starts at 100 and drops by 10 on each pass, re-encoding at 90, 80 and so on
		// while the size is above maxSizeInByte.
		var quality = 100
		val baos = ByteArrayOutputStream()
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
		while (baos.toByteArray().size > maxSizeInByte) {  // 循环判断如果压缩后图片是否大于**b,大于继续压缩
			quality -= 10
			baos.reset()    // 重置baos即清空baos
			if (quality <= 0) break
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
		}
		return baos
	}

	//如果压缩后的大小>此范围，根据此范围重新计算缩放比例
	private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
		// 源图片的高度和宽度
		val height = options.outHeight
		val width = options.outWidth
		var inSampleSize = 1

		if (height > reqHeight || width > reqWidth) {
			// 计算出实际宽高和目标宽高的比率
			val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
			// Example: a 4000x3000 source with a 1000x1000 target gives heightRatio 3 and
			// widthRatio 4, so the sample size is 3.
			val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
			// 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
			// 一定都会大于等于目标的宽和高。
			inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
		}
		return inSampleSize
	}

	private fun getRotatedBitmap(sourcePath: String, bitmap: Bitmap): Bitmap {
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.width, bitmap.height, readPictureDegree(sourcePath), true)
	}

	/**
	 * Returns the identity matrix when the orientation tag is 0 or the file can't be read, so the
	 * bitmap is then copied unrotated. Example: tag 3 becomes 2, so only the 180 degree rotation
	 * is added.
	 */
	private fun readPictureDegree(sourcePath: String): Matrix {
		val matrix = Matrix()
		try {
			val exifInterface = ExifInterface(sourcePath)
			var orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)
			if (orientation > 0) {
				// 方向值减一后按位解析：4 转置，2 旋转180度，1 水平翻转
				orientation--
				if (orientation and 4 != 0) {
					matrix.postScale(-1f, 1f)
					matrix.postRotate(-90f)
				}
				if (orientation and 2 != 0) {
					matrix.postRotate(180f)
				}
				if (orientation and 1 != 0) {
					matrix.postScale(-1f, 1f)
				}
			}
		} catch (e: IOException) {
			e.printStackTrace()
		}

		return matrix
	}
}
