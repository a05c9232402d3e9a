package com.bralevex.library.http.ssl

import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * TLS set-up for the OkHttp client: trust what the given trust manager trusts.
 */
object SSLUtil {

    /**
     * OkHttp is given the same trust manager the context was initialised with. OkHttp requires the
     * two to match.
     */
    fun OkHttpClient.Builder.sslSocketFactor(trustManager: X509TrustManager): OkHttpClient.Builder {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        return sslSocketFactory(sslContext.socketFactory, trustManager)
    }
}
