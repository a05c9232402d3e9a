/*
 * Keeps one process-wide ApiManager that builds the LoginApi client from the shared HTTP helper on
 * first access and then reuses it.
 */
package com.bralevex.library.login.http

import com.bralevex.library.http.base.VenusHttpClientHelper

class ApiManager private constructor() {
    @Volatile
    private var mLoginApi: LoginApi? = null

    /**
     * 登录接口
     */
    val loginApi: LoginApi
        get() {
            // A cached client returns at once; otherwise one is built under the instance lock and
            // stored by also, so later calls skip the build.
            return mLoginApi ?: synchronized(this) {
                VenusHttpClientHelper.getInstance()
                    .getBaseBuilder()
                    .setDispatcherRequests(64, 32)
                    .setHttpTimeout(5, 5,5)
                    .build().create(LoginApi::class.java)
            }.also { mLoginApi = it }
        }

    companion object {
        @JvmStatic
        val instance: ApiManager by lazy { ApiManager() }
    }
}
