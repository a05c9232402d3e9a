/*
 * Keeps one OSS client for the process, created by OssFactory when the singleton is first built
 * through double-checked locking. createOssService refreshes that client's credential provider,
 * then wraps the client with the configured bucket name. It returns null if no client exists.
 */
package com.bralevex.library.baselibrary.oss

import com.alibaba.sdk.android.oss.OSS
import com.bralevex.library.baselibrary.config.EnvConfigManager

class OssServiceManager private constructor() {

    var mOss: OSS? = null

    init {
        mOss = OssFactory.create()
    }

    companion object {
        @Volatile
        private var instance: OssServiceManager? = null

        fun getInstance(): OssServiceManager {
            if (instance == null) {
                synchronized(OssServiceManager::class.java) {
                    if (instance == null) {
                        instance = OssServiceManager()
                    }
                }
            }

            return instance!!
        }
    }

    fun createOssService(): OssService? {
        OssFactory.updateCredentialProvider(mOss)
        return if (mOss != null) {
            OssService(mOss!!, EnvConfigManager.ossBucketName)
        } else null
    }
}
