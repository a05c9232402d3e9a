/*
 * Starts an external picker for an image or video with startActivityForResult, passing the
 * caller's request code through so the result can be matched. The request code also chooses the
 * intent; unmapped codes, or an intent no activity resolves, fall back to the documents intent for
 * images and the video intent for videos.
 */
package com.bralevex.library.takephoto.util

import android.app.Activity
import android.content.Intent

object PickUtil {
	////////////////////////////////////// Intent 获取照片
	fun pickPicture(activity: Activity, requestCode: Int) {
		val intent: Intent?
		when (requestCode) {
			4, 5 -> {
				intent = IntentUtil.getPickIntentWithGallery()
			}
			6, 7 -> {
				intent = IntentUtil.getPickIntentWithDocuments()
			}
			else -> intent = null
		}
		try {
			if (intent == null || intent.resolveActivity(activity.packageManager) == null) {
				//如果没有符合此action的activity，直接调用另一种action
				activity.startActivityForResult(IntentUtil.getPickIntentWithDocuments(), requestCode)
			} else {
				activity.startActivityForResult(intent, requestCode)
			}
		} catch (e: Exception) {
			//未找到此activity
			activity.startActivityForResult(IntentUtil.getPickIntentWithDocuments(), requestCode)
		}
	}

	/**
	 * Same choice of intent as pickPicture, but when starting the activity throws, nothing is
	 * retried and no picker is shown.
	 */
	fun pickPicture1(activity: Activity, requestCode: Int) {
		val intent: Intent?
		when (requestCode) {
			4, 5 -> {
				intent = IntentUtil.getPickIntentWithGallery()
			}
			6, 7 -> {
				intent = IntentUtil.getPickIntentWithDocuments()
			}
			else -> intent = null
		}
		try {
			if (intent == null || intent.resolveActivity(activity.packageManager) == null) {
				//如果没有符合此action的activity，直接调用另一种action
				activity.startActivityForResult(IntentUtil.getPickIntentWithDocuments(), requestCode)
			} else {
				activity.startActivityForResult(intent, requestCode)
			}
		} catch (e: Exception) {
			//未找到此activity时忽略
		}
	}

	/**
	 * Both branches end with the video intent, since only request code 8 is mapped and the
	 * fallback is that same intent.
	 */
	fun pickVideo(activity: Activity, requestCode: Int) {
		val intent: Intent?
		when (requestCode) {
			8 -> {
				intent = IntentUtil.getPickIntentWithVideo()
			}
			else -> intent = null
		}
		try {
			if (intent == null || intent.resolveActivity(activity.packageManager) == null) {
				//如果没有符合此action的activity，直接调用默认的activity
				activity.startActivityForResult(IntentUtil.getPickIntentWithVideo(), requestCode)
			} else {
				activity.startActivityForResult(intent, requestCode)
			}
		} catch (e: Exception) {
			//未找到此activity
			activity.startActivityForResult(IntentUtil.getPickIntentWithVideo(), requestCode)
		}
	}
}
