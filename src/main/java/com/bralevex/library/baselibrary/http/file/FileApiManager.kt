/*
 * Holds one FileApi for the process, built on first read from VenusHttpClientHelper's file builder
 * and cached in a volatile field.
 */
package com.bralevex.library.baselibrary.http.file

import com.bralevex.library.http.base.VenusHttpClientHelper

class FileApiManager private constructor(){
    @Volatile
    private var mFileApi: FileApi? = null
    val fileApi: FileApi
        get() {
            // Once the field is set, later reads skip the lock and return the stored instance.
            return mFileApi ?: synchronized(this) {
                VenusHttpClientHelper.getInstance().getFileBuilder().build().create(FileApi::class.java)
            }.also { mFileApi = it }
        }

    companion object {
        @JvmStatic
        val instance: FileApiManager by lazy { FileApiManager() }
    }
}
