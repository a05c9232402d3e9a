/*
 * Hands out one process-wide ApiManager that lazily builds and caches the LoginApi client. The
 * first read of getLoginApi configures an HTTP client against the environment's base URL, with
 * FirstInterceptor, time calibration on, proxy use and logging off and the shared Moshi instance.
 * It then creates the LoginApi from that client and keeps it in a volatile field, which later
 * reads return directly.
 */
package com.dorrenor.module.login.http

import cn.dorrenor.library.http.base.SkioHttpClient
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.config.EnvConfig
import app.base.core.network.interceptor.FirstInterceptor
import app.base.core.network.util.json.MoshiUtil
import com.bralevex.library.login.http.LoginApi

class ApiManager private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the private constructor runs once even when
         * the first accesses are concurrent.
         */
        private val instanceLazy = lazy { ApiManager() }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null

        val instance: ApiManager
            get() {
                if (changeQuickRedirect != null) {
                    val patchProxy =
                        PatchProxy.proxy(arrayOf(), this,changeQuickRedirect,false,2132, arrayOf<Class<*>>(), ApiManager::class.java)
                    if (patchProxy.isSupported) {
                        return patchProxy.result as ApiManager
                    }
                }
                return instanceLazy.value
            }
    }

    @Volatile
    private var loginApi: LoginApi? = null

    val getLoginApi: LoginApi
        get() {
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf(), this, changeQuickRedirect,false,2130, arrayOf<Class<*>>(), LoginApi::class.java)
                if (patchProxy.isSupported) {
                    return patchProxy.result as LoginApi
                }
            }
            // A non-null cached api returns without locking; otherwise the client is built under
            // this instance's monitor, and the new api is both stored in the field and returned as
            // the synchronized block's value.
            return this.loginApi ?: synchronized(this) {
                val skioHttpClientBuilder =
                    SkioHttpClient.Builder(BaseApplication.appContext, EnvConfig.INSTANCE.getApiBaseUrl())
                skioHttpClientBuilder.addInterceptor(FirstInterceptor())
                skioHttpClientBuilder.timeCalibrationEnable(true)
                skioHttpClientBuilder.proxyable(false)
                skioHttpClientBuilder.showLog(false)
                skioHttpClientBuilder.setMoshi(MoshiUtil.getMoshi())
                val newSkioHttpClient = skioHttpClientBuilder.build()
                val loginApi2 = newSkioHttpClient.create(LoginApi::class.java)
                this.loginApi = loginApi2
                loginApi2
            }
        }
}
