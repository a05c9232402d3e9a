/*
 * Builds Retrofit instances that use a freshly configured OkHttpClient, RxJava2 call adapters and
 * Moshi conversion. Builder collects settings, and build() copies the three feature flags onto a
 * new VenusHttpClient. It passes everything else as arguments through getRetrofit,
 * createOkHttpClient and createOkHttpClientBuilder. Between builds, only the companion's Cache is
 * shared, reused by clients built here while the cache directory stays the same. Settings are read
 * at build time, so one Builder can produce several independent clients.
 */
package com.bralevex.library.http.base

import android.content.Context
import com.squareup.moshi.Moshi
import com.bralevex.library.http.interceptor.TimeCalibrationInterceptor
import com.bralevex.library.http.interceptor.curl.CurlInterceptor
import com.bralevex.library.http.interceptor.log.LoggingInterceptor
import com.bralevex.library.http.ssl.SSLUtil
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/*
 ** describe:OkHttpClient工厂类
 **/
class VenusHttpClient {
    companion object {
        /**
         * Holds the most recently created Cache; a request for a different directory creates a new
         * Cache and replaces this reference.
         */
        private var mSharedCache: Cache? = null

        // One Cache per directory for the process; OkHttp caches must not share a directory.
        @Synchronized
        internal fun sharedCache(cacheDir: File, cacheSize: Long): Cache =
            mSharedCache?.takeIf { it.directory == cacheDir }
                ?: Cache(cacheDir, cacheSize).also { mSharedCache = it }
    }

    //是否开启时间校准
    internal var timeCalibrationEnable = false
    //是否调试模式，开启打印
    internal var showLog: Boolean = false
    //是否抓包，默认false
    internal var proxyable: Boolean = false

    /**
     * The context supplies the cache directory, and url becomes Retrofit's base URL, which
     * Retrofit rejects at build() unless its path ends in '/'.
     */
    class Builder(private val context: Context, private val url: String) {
        companion object {
            /**
             * Zero means no overall call limit; a call timeout is applied only when above zero,
             * and then it replaces the three per-phase timeouts below.
             */
            const val CALL_TIMEOUT = 0L         // 无穷大
            /**
             * These are seconds, since createOkHttpClientBuilder applies them with
             * TimeUnit.SECONDS.
             */
            const val CONNECT_TIMEOUT = 10L     //连接超时时间10s
            const val READ_TIMEOUT = 10L        //读取超时时间
            const val WRITE_TIMEOUT = 10L       //写入超时时间
            /**
             * Both limits are copied onto the new client's Dispatcher after it is built; per-host
             * equals the total here, so one host may use all 64 slots, whereas OkHttp's own
             * per-host default is 5.
             */
            const val DISPATCHER_MAX_REQUESTS = 64              // 总的请求数
            const val DISPATCHER_MAX_REQUESTS_PER_HOST = 64     // 每个host的请求数  也是最大请求数。
        }
        private var mCallTimeout: Long = CALL_TIMEOUT
        private var mDns: Dns? = null
        private var mX509TrustManager: X509TrustManager? = null
        /**
         * The order of addition is the order OkHttp runs them, ahead of the built-in
         * time-calibration and logging interceptors.
         */
        private val mInterceptors = mutableListOf<Interceptor>()
        /**
         * A Moshi with no custom adapters is used unless setMoshi replaces it.
         */
        private var mMoshi: Moshi = Moshi.Builder().build()
        private var mTimeCalibration: Boolean = false
        private var mShowLog: Boolean = false
        private var mProxyable: Boolean = false
        private var mConnectTimeout = CONNECT_TIMEOUT
        private var mReadTimeout = READ_TIMEOUT
        private var mWriteTimeout = WRITE_TIMEOUT
        private var mMaxRequests = DISPATCHER_MAX_REQUESTS
        private var mMaxRequestsPerHost = DISPATCHER_MAX_REQUESTS_PER_HOST

        fun setDns(dns: Dns): Builder {
            this.mDns = dns
            return this
        }

        fun setMoshi(moshi: Moshi): Builder {
            this.mMoshi = moshi
            return this
        }

        /**
         * Passing null clears an earlier trust manager, so later clients build with OkHttp's
         * default SSL setup.
         */
        fun setX509TrustManager(x509TrustManager: X509TrustManager?): Builder {
            this.mX509TrustManager = x509TrustManager
            return this
        }

        /**
         * 设置调用超时时间。默认是无穷大
         */
        fun setCallTimeout(callTimeout: Long): Builder {
            // This value is in seconds; any value above zero means the connect, read and write
            // timeouts set on this builder are not applied.
            this.mCallTimeout = callTimeout
            return this
        }

        /**
         * All three are seconds and take effect only while the call timeout is zero or negative.
         */
        fun setHttpTimeout(connectTimeout: Long, readTimeout: Long, writeTimeout: Long): Builder {
            this.mConnectTimeout = connectTimeout
            this.mReadTimeout = readTimeout
            this.mWriteTimeout = writeTimeout
            return this
        }

        /**
         * 设置请求线程池的最大请求数和每个host上的最大请求数
         */
        fun setDispatcherRequests(maxRequests: Int, maxRequestsPerHost: Int): Builder {
            // For example, (10, 2) lets 10 calls run at once but at most 2 to one host; extra
            // calls wait in the dispatcher's queue.
            this.mMaxRequests = maxRequests
            this.mMaxRequestsPerHost = maxRequestsPerHost
            return this
        }

        /**
         * 是否开启时间校准功能，默认关闭
         */
        fun timeCalibrationEnable(timeCalibrationEnable: Boolean): Builder {
            this.mTimeCalibration = timeCalibrationEnable
            return this
        }

        /**
         * 是否打开网络请求的调试log
         */
        fun showLog(showLog: Boolean): Builder {
            this.mShowLog = showLog
            return this
        }

        /**
         * 开启抓包功能,默认不开启
         */
        fun proxyable(proxyable: Boolean): Builder {
            this.mProxyable = proxyable
            return this
        }

        fun addInterceptor(interceptor: Interceptor?): Builder {
            // A null argument is ignored; the same interceptor added twice is kept twice and runs
            // twice.
            interceptor?.let { mInterceptors.add(interceptor) }
            return this
        }

        fun addInterceptor(interceptors: Array<Interceptor>?): Builder {
            interceptors?.let { mInterceptors.addAll(it) }
            return this
        }

        /**
         * Each call creates a new OkHttpClient and dispatcher and reuses the shared cache; builder state is read at
         * call time, so later setter calls affect later builds.
         */
        fun build(): Retrofit {
            // The flags are set on the instance rather than passed, because
            // createOkHttpClientBuilder reads them as fields.
            val client = VenusHttpClient()
            client.timeCalibrationEnable = mTimeCalibration
            client.showLog = mShowLog
            client.proxyable = mProxyable
            // toTypedArray copies the list, so interceptors added after this build don't reach
            // this client.
            return client.getRetrofit(
                context,
                url,
                mMoshi,
                mDns,
                mX509TrustManager,
                mCallTimeout,
                mConnectTimeout,
                mReadTimeout,
                mWriteTimeout,
                mMaxRequests,
                mMaxRequestsPerHost,
                *(mInterceptors.toTypedArray())
            )
        }
    }

    //OkHttpClient 配置
    private fun createOkHttpClientBuilder(
        context: Context,
        callTimeout: Long,
        connectTimeout: Long,
        readTimeout: Long,
        writTimeout: Long,
        vararg interceptors: Interceptor
    ): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        //缓存的目录
        val cacheDir = File(
            "${context.externalCacheDir?.absolutePath}${File.separator}data/networkCache"
        )
        //设置缓存大小为50M
        val cacheSize = (50 * 1024 * 1024).toLong()
        // For example, with externalCacheDir /x, each build asks for /x/data/networkCache and gets
        // the same Cache object, capped at 52,428,800 bytes.
        val cache = sharedCache(cacheDir, cacheSize)
        //添加缓存的目录
        builder.cache(cache)
        // Application interceptors run in this order, so caller interceptors see the request
        // before time calibration and the logging pair, and the loggers see whatever the earlier
        // ones changed.
        interceptors.forEach {
            builder.addInterceptor(it)
        }
        if (timeCalibrationEnable) {
            builder.addInterceptor(TimeCalibrationInterceptor())
        }
        //添加自定义日志拦截器，封装可配置项目
        if (showLog) {
            //perfect log interceptor
            builder.addInterceptor(LoggingInterceptor.Builder().build())
            // curl interceptor
            builder.addInterceptor(CurlInterceptor())
        }

        // For example, setCallTimeout(30) gives a 30-second limit on the whole call, while
        // connect, read and write stay at OkHttp's 10-second defaults, not the builder's values.
        if (callTimeout > 0) {
            builder.callTimeout(callTimeout, TimeUnit.SECONDS)
        } else {
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
            builder.readTimeout(readTimeout, TimeUnit.SECONDS)
            builder.writeTimeout(writTimeout, TimeUnit.SECONDS)
        }
        //连接失败时允许重试
        builder.retryOnConnectionFailure(true)

        //设置是否需要抓包
        if (!proxyable) {
            // Without this, OkHttp uses the system proxy selector, so traffic goes through a
            // device-wide proxy only when proxyable is true.
            builder.proxy(Proxy.NO_PROXY)
        }

        return builder
    }

    //OkHttpClient
    private fun createOkHttpClient(
        context: Context,
        dns: Dns? = null,
        x509TrustManager: X509TrustManager? = null,
        callTimeout: Long,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        maxRequests: Int,
        maxRequestsPerHost: Int,
        vararg interceptors: Interceptor
    ): OkHttpClient {

        val builder = this.createOkHttpClientBuilder(
            context, callTimeout, connectTimeout, readTimeout, writeTimeout, *interceptors
        )
        // With a null dns, OkHttp's system resolver stays in place.
        dns?.apply {
            builder.dns(dns)
        }
        // With a trust manager, the builder goes through SSLUtil's sslSocketFactor and the builder
        // it returns is built; without one, the original builder is built directly.
        val client = x509TrustManager?.let {
            with(SSLUtil) { builder.sslSocketFactor(it) }
        }?.build() ?: builder.build()

        // Each build() gives the client its own Dispatcher, so changing its limits after building
        // affects only this client; let returns the client, not the dispatcher.
        return (client.dispatcher).also {
            it.maxRequests = maxRequests
            it.maxRequestsPerHost = maxRequestsPerHost
        }.let { client }
    }

    //创建Retrofit
    private fun createRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        moshi: Moshi
    ): Retrofit {
        // Service interfaces created from this Retrofit can return RxJava2 types, and request and
        // response bodies are converted with the given Moshi.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    //Retrofit
    internal fun getRetrofit(
        context: Context,
        baseUrl: String,
        moshi: Moshi,
        dns: Dns?,
        x509TrustManager: X509TrustManager?,
        callTimeout: Long,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        maxRequests: Int,
        maxRequestsPerHost: Int,
        vararg interceptors: Interceptor
    ): Retrofit {
        // This call reads this instance's flags, so it must run after build() has set them.
        val client = this.createOkHttpClient(
            context,
            dns,
            x509TrustManager,
            callTimeout,
            connectTimeout,
            readTimeout,
            writeTimeout,
            maxRequests,
            maxRequestsPerHost,
            *interceptors
        )
        return this.createRetrofit(
            baseUrl,
            client,
            moshi
        )
    }
}
