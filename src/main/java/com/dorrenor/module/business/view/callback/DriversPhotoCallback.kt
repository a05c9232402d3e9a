/*
 * A one-method listener: whoever loads the photo passes the DriversPhoto to showDriversPhoto.
 */
package com.dorrenor.module.business.view.callback

import com.dorrenor.module.basecommon.response.driver.DriversPhoto

/**
 * 司机资料照片加载完成后的回调，由展示照片的页面实现。
 */
interface DriversPhotoCallback {
    fun showDriversPhoto(photo: DriversPhoto)
}
