/*
 * Builds a Retrofit instance on top of a freshly configured OkHttpClient, with an RxJava2 call
 * adapter and a Moshi converter. Builder collects the options, copies three flags into a new
 * SkioHttpClient, and then calls getRetrofit. getRetrofit goes to createOkHttpClient, which asks
 * createOkHttpClientBuilder for the cache, interceptors, timeouts, dispatcher, retry and proxy
 * settings, and may add a custom trust manager. createRetrofit then wraps the result. The flags
 * are read inside createOkHttpClientBuilder, so they must be set before getRetrofit runs.
 */
package cn.dorrenor.library.http.base

import android.content.Context
import com.bralevex.library.http.base.VenusHttpClient
import com.bralevex.library.http.interceptor.TimeCalibrationInterceptor
import com.bralevex.library.http.ssl.SSLUtil
import com.squareup.moshi.Moshi
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal class SkioHttpClient {

    /**
     * Read only while the OkHttp builder is assembled; when true, TimeCalibrationInterceptor is
     * added after every caller interceptor.
     */
    internal var timeCalibrationEnable = false

    /**
     * When true, the logging interceptor is added last at Level.BODY, so it logs headers and full
     * bodies as earlier application interceptors left them.
     */
    internal var showLog = false

    /**
     * When false, Proxy.NO_PROXY is pinned and system proxy settings are ignored; when true,
     * OkHttp's own proxy selection is left in place.
     */
    internal var proxyable = false

    /**
     * Every call starts from a new OkHttp Builder; the cache is the only piece that goes through
     * VenusHttpClient.sharedCache, so clients built separately can share it.
     */
    private fun createOkHttpClientBuilder(
        context: Context,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        maxRequests: Int,
        maxRequestsPerHost: Int,
        vararg interceptors: Interceptor
    ): OkHttpClient.Builder {
        val httpClientBuilder = OkHttpClient.Builder()
        //cache
        run {
            val cacheFile = File("${context.externalCacheDir?.absolutePath}${File.separator}data/networkCache")
            // The size limit is 50 * 1024 * 1024 = 52,428,800 bytes.
            httpClientBuilder.cache(VenusHttpClient.sharedCache(cacheFile, 50 * 1024 * 1024))
        }
        //interceptors
        run {
            // Caller interceptors are handed over first, in the order they were added to the
            // Builder. TimeCalibrationInterceptor comes next and the logging interceptor comes last.
            interceptors.forEach { httpClientBuilder.addInterceptor(it) }
            if (timeCalibrationEnable) {
                httpClientBuilder.addInterceptor(TimeCalibrationInterceptor())
            }
            if (showLog) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                httpClientBuilder.addInterceptor(loggingInterceptor)
            }
        }
        //timeout
        run {
            // All three values are in seconds; with the Builder defaults, each phase times out
            // after 10 s.
            httpClientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
            httpClientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS)
            httpClientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS)
        }
        //dispatcher
        run {
            // A new Dispatcher per client means the request limits count only this client's calls,
            // not calls made by other clients from separate build() calls.
            val dispatcher = Dispatcher()
            dispatcher.maxRequests = maxRequests
            dispatcher.maxRequestsPerHost = maxRequestsPerHost
            httpClientBuilder.dispatcher(dispatcher)
        }
        //reconnect
        run {
            // Lets OkHttp retry on its own after connection-level failures before the caller sees
            // an error.
            httpClientBuilder.retryOnConnectionFailure(true)
        }
        if (!proxyable) {
            httpClientBuilder.proxy(Proxy.NO_PROXY)
        }
        return httpClientBuilder
    }

    /**
     * getRetrofit always passes trustManager, so the null default only matters for other callers.
     */
    private fun createOkHttpClient(
        context: Context,
        trustManager: X509TrustManager? = null,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        maxRequests: Int,
        maxRequestsPerHost: Int,
        vararg interceptors: Interceptor
    ): OkHttpClient {
        val builder = createOkHttpClientBuilder(
            context,
            connectTimeout,
            readTimeout,
            writeTimeout,
            maxRequests,
            maxRequestsPerHost,
            *interceptors
        )
        return if (trustManager != null) {//自定义X509TrustManager
            // with(SSLUtil) brings SSLUtil's builder extension into scope, and build() is called
            // on the value it returns.
            with(SSLUtil) { builder.sslSocketFactor(trustManager) }.build()
        } else {
            builder.build()
        }
    }

    /**
     * Service methods can return RxJava2 types, and bodies are converted by the given Moshi.
     * Retrofit rejects a baseUrl with path segments that does not end in "/".
     */
    private fun createRetrofit(baseUrl: String, httpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(httpClient)
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            addConverterFactory(MoshiConverterFactory.create(moshi))
        }.build()

    internal fun getRetrofit(
        context: Context,
        baseUrl: String,
        moshi: Moshi,
        x509TrustManager: X509TrustManager?,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        maxRequests: Int,
        maxRequestsPerHost: Int,
        vararg interceptors: Interceptor
    ): Retrofit {
        val client = createOkHttpClient(
            context,
            x509TrustManager,
            connectTimeout,
            readTimeout,
            writeTimeout,
            maxRequests,
            maxRequestsPerHost,
            *interceptors
        )
        return createRetrofit(baseUrl, client, moshi)
    }

    /**
     * context and url are required; every setter returns this for chaining, and unset options keep
     * the companion defaults.
     */
    class Builder(
        private var context: Context,
        private var url: String
    ) {

        /**
         * Keeps insertion order and allows duplicates; this order becomes the OkHttp interceptor
         * order.
         */
        private var mInterceptors: MutableList<Interceptor> = ArrayList()
        private var mX509TrustManager: X509TrustManager? = null
        /**
         * A plain Moshi with no custom adapters, used unless setMoshi replaces it.
         */
        private var mMoshi: Moshi = Moshi.Builder().build()
        private var mConnectTimeout: Long = CONNECT_TIMEOUT
        private var mReadTimeout: Long = READ_TIMEOUT
        private var mWriteTimeout: Long = WRITE_TIMEOUT
        private var mMaxRequests: Int = DISPATCHER_MAX_REQUESTS
        private var mMaxRequestsPerHost: Int = DISPATCHER_MAX_REQUESTS_PER_HOST
        private var mTimeCalibration: Boolean = false
        private var mShowLog: Boolean = false
        private var mProxyable: Boolean = false

        fun timeCalibrationEnable(isOpen: Boolean): Builder {
            mTimeCalibration = isOpen
            return this
        }

        fun showLog(isOpen: Boolean): Builder {
            mShowLog = isOpen
            return this
        }

        fun proxyable(proxyable: Boolean): Builder {
            mProxyable = proxyable
            return this
        }

        /**
         * A null interceptor is skipped, so callers may pass optional ones without checks.
         */
        fun addInterceptor(interceptor: Interceptor?): Builder {
            interceptor?.let { mInterceptors.add(it) }
            return this
        }

        /**
         * Appends the array in its own order; a null array adds nothing.
         */
        fun addInterceptor(interceptors: Array<Interceptor>?): Builder {
            interceptors?.let { mInterceptors.addAll(it) }
            return this
        }

        /**
         * Passing null leaves OkHttp's default trust handling in place.
         */
        fun setX509TrustManager(trustManager: X509TrustManager?): Builder {
            mX509TrustManager = trustManager
            return this
        }

        /**
         * The values are seconds and replace all three defaults at once.
         */
        fun setHttpTimeout(
            connectTimeout: Long,
            readTimeout: Long,
            writeTimeout: Long
        ): Builder {
            mConnectTimeout = connectTimeout
            mReadTimeout = readTimeout
            mWriteTimeout = writeTimeout
            return this
        }

        fun setMoshi(moshi: Moshi): Builder {
            mMoshi = moshi
            return this
        }

        /**
         * The values are copied into a new Dispatcher in build(); maxRequests caps all in-flight
         * calls, and maxRequestsPerHost caps them per host.
         */
        fun setDispatcherRequests(maxRequests: Int, maxRequestsPerHost: Int): Builder {
            mMaxRequests = maxRequests
            mMaxRequestsPerHost = maxRequestsPerHost
            return this
        }

        /**
         * Each call builds a new OkHttpClient and dispatcher and reuses the shared cache. The flags
         * are copied first because getRetrofit reads them while building.
         */
        fun build(): Retrofit {
            return SkioHttpClient().run {
                timeCalibrationEnable = mTimeCalibration
                showLog = mShowLog
                proxyable = mProxyable
                getRetrofit(
                    context,
                    url,
                    mMoshi,
                    mX509TrustManager,
                    mConnectTimeout,
                    mReadTimeout,
                    mWriteTimeout,
                    mMaxRequests,
                    mMaxRequestsPerHost,
                    *mInterceptors.toTypedArray()
                )
            }
        }

        /**
         * Defaults: 10 s for each timeout and at most 10 concurrent requests, both in total and
         * per host.
         */
        companion object {
            const val CONNECT_TIMEOUT = 10L
            const val READ_TIMEOUT = 10L
            const val WRITE_TIMEOUT = 10L
            const val DISPATCHER_MAX_REQUESTS = 10
            const val DISPATCHER_MAX_REQUESTS_PER_HOST = 10
        }

    }

}
