/*
 * Keeps a process-wide map from string keys to VenusHttpClient.Builder objects, with the singleton
 * created lazily by double-checked locking on a volatile field. Builders are meant to be
 * registered under KEY_BASE and KEY_FILE before getBaseBuilder or getFileBuilder is called.
 * Callers then build Retrofit from them. Because builders are stored rather than clients, each
 * build() call creates a new OkHttpClient.
 */
package com.bralevex.library.http.base

import java.util.HashMap

class VenusHttpClientHelper private constructor() {
    companion object {
        const val KEY_BASE = "KEY_BASE"
        const val KEY_FILE = "KEY_FILE"

        @Volatile
        private var instance: VenusHttpClientHelper? = null

        fun getInstance(): VenusHttpClientHelper {
            if (instance == null) {
                synchronized(VenusHttpClientHelper::class.java) {
                    if (instance == null) {
                        instance = VenusHttpClientHelper()
                    }
                }
            }
            return instance!!
        }
    }


    private val builderMap: HashMap<String, VenusHttpClient.Builder> = hashMapOf()


    /**
     * 基本 [VenusHttpClient.Builder]
     */
    fun getBaseBuilder(): VenusHttpClient.Builder {
        return getBuilder(KEY_BASE)
    }

    fun getBuilder(key: String): VenusHttpClient.Builder {
        // A missing key throws a plain Exception instead of returning null.
        return builderMap[key] ?: throw Exception("请Application中初始化VenusHttpClient.Builder")
    }

    /**
     * 文件 [VenusHttpClient.Builder]
     */
    fun getFileBuilder(): VenusHttpClient.Builder {
        return getBuilder(KEY_FILE)
    }

    fun putBuilder(map: HashMap<String, VenusHttpClient.Builder>) {
        // Keys already present are overwritten by the map's builders.
        builderMap.putAll(map)
    }

    fun putBuilder(key: String, builder: VenusHttpClient.Builder) {
        builderMap[key] = builder
    }

    fun removeBuilder(key: String) {
        builderMap.remove(key)
    }

    fun clearBuilder() {
        builderMap.clear()
    }
}
