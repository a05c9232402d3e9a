/*
 * Creates OSS clients whose credentials come from an STS call made through the app's own API.
 * initOss builds an OSSClient for the Hangzhou endpoint with a
 * CustomOSSFederationCredentialProvider. When the SDK asks that provider for a token,
 * getOSSCredentialProviderInfo runs the sts call. It then blocks on a latch until the success,
 * HTTP-error or API-error callback counts it down. A complete response gives a triple of key id,
 * secret and security token. Any error string is reported through BuglyUtil and thrown.
 * updateCredentialProvider puts a new provider on an existing client.
 */
package com.bralevex.library.baselibrary.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import androidx.core.app.ComponentActivity
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.baselibrary.http.exec
import com.bralevex.library.baselibrary.oss.bean.StsResponse
import com.bralevex.library.baselibrary.utils.BuglyUtil
import java.util.concurrent.CountDownLatch

object OssFactory {

    private const val TAG = "OssFactory"

    private fun initOss(): OSS {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
        conf.socketTimeout = 15 * 1000 // socket超时，15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数，5个
        conf.maxErrorRetry = 2 // 失败后最大重试次数，2次
        val credentialProvider = CustomOSSFederationCredentialProvider()
        val oss = OSSClient(BaseApplication.getAppContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf)
        OSSLog.enableLog()
        return oss
    }

    fun create():OSS {
        return initOss()
    }

    class CustomOSSFederationCredentialProvider: OSSFederationCredentialProvider(){
        override fun getFederationToken(): OSSFederationToken {
            val providerInfo = getOSSCredentialProviderInfo()
            // The token gets the largest possible expiration, so its timestamp never marks it as
            // expired.
            return OSSFederationToken(providerInfo.first, providerInfo.second, providerInfo.third, Long.MAX_VALUE )
        }

    }

    fun getOSSCredentialProviderInfo(): Triple<String, String, String> {
        var errorString: String? = null
        var throwable: Throwable? = null
        var stsResponse: StsResponse? = null
        val api = ApiManager.INSTANCE.createOssApi()
        val countDownLatch = CountDownLatch(1)
        api?.sts()?.let { call ->
            call.exec(null as ComponentActivity?, false, {
                stsResponse = it
                // If any of the three credential fields is null, the response is still stored, but
                // setting errorString sends control to the throw below.
                if (it == null || it.accessKeyId == null || stsResponse?.accessKeySecret == null || stsResponse?.securityToken == null) {
                    errorString = "OssFactory StsResponse data is null"
                }
                countDownLatch.countDown()
            }, {
                errorString = "OssFactory VenusHttpError ${it.errorCode},${it.msg}"
                throwable = it.t
                countDownLatch.countDown()
            }, {
                errorString = "OssFactory VenusApiException ${it.code},${it.msg}"
                countDownLatch.countDown()
            })
        }
        // Blocks the calling thread until one of the three callbacks counts the latch down.
        countDownLatch.await()

        // Only an unset or empty errorString reaches this branch, which means the success callback
        // found all three fields non-null.
        if (errorString.isNullOrEmpty()) {
            val accessKeyId = stsResponse?.accessKeyId ?: ""
            val accessKeySecret = stsResponse?.accessKeySecret ?: ""
            val securityToken = stsResponse?.securityToken ?: ""
            return Triple(accessKeyId, accessKeySecret, securityToken)
        }
        // The HTTP-error Throwable, if there was one, becomes the cause before the exception is
        // reported and rethrown to the SDK caller.
        val e = Exception(errorString, throwable)
        BuglyUtil.postCatchedException(e)
        throw e
    }

    fun updateCredentialProvider(oss: OSS?) {
        // A new provider object is installed on each call, so the next token request goes through
        // sts again.
        oss?.updateCredentialProvider(CustomOSSFederationCredentialProvider())
    }
}
