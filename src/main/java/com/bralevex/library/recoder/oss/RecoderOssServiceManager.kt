package com.bralevex.library.recoder.oss

import com.bralevex.library.baselibrary.config.EnvConfigManager
import com.bralevex.library.baselibrary.oss.OssFactory
import com.bralevex.library.baselibrary.oss.OssServiceManager

/**
 * Hands out RecoderOssService (OssService plus the recording multipart upload) on the app's one
 * OSS client, the one OssServiceManager holds.
 */
class RecoderOssServiceManager private constructor() {

    companion object {
        private val manager: RecoderOssServiceManager by lazy { RecoderOssServiceManager() }

        @JvmStatic
        fun getInstance(): RecoderOssServiceManager = manager
    }

    fun createOssService(): RecoderOssService? {
        // No service without a client: this gives null until OssServiceManager holds its OSS
        // client.
        val oss = OssServiceManager.getInstance().mOss ?: return null
        // fresh credentials for each service, as OssServiceManager does
        OssFactory.updateCredentialProvider(oss)
        // A new service is built on every call; nothing is cached here.
        return RecoderOssService(oss, EnvConfigManager.ossBucketName)
    }
}
