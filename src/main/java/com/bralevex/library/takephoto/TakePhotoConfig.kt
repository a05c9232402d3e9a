package com.bralevex.library.takephoto

/**
 * Settings of the photo module: the text of the "open settings" button of the permission dialog and
 * the name of the folder photos are kept in.
 */
object TakePhotoConfig {
    fun getLanguageSetting(): String {
        // A fixed Chinese label, the same whatever the device language.
        return "去设置"
    }

    fun getPhotoDirectoryName(): String {
        return "tp_images"
    }
}
