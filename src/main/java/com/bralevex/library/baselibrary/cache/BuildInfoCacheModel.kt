/*
 * Keeps one process-wide map of string settings and hands it out through a lazily created
 * singleton. The map is filled either from the app's manifest meta-data or by merging in a
 * supplied map, and values are read back one key at a time.
 */
package com.bralevex.library.baselibrary.cache

import android.content.Context
import android.content.pm.PackageManager
import com.bralevex.library.log.LogUtil

class BuildInfoCacheModel private constructor() {

    private val mBuildInfo = HashMap<String, String>()

    companion object {

        @get:JvmName("instanceLazy")
        private val instance: BuildInfoCacheModel by lazy {

            BuildInfoCacheModel()

        }


        @JvmStatic
        fun getInstance() = instance

    }

    /**
     * Unknown keys give an empty string, never null.
     */
    fun getBuildInfo(key: String) = mBuildInfo[key] ?: ""


    fun initBuildInfo(context: Context) {
        try {
            val appInfo = context.packageManager
                    .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

            // When the manifest has no meta-data, this key set is empty, so the loop below never
            // reads the null metaData.
            val keys = appInfo.metaData?.keySet() ?: emptySet<String>()
            val infos = linkedMapOf<String, String>()
            val appName = appInfo.packageName
            val metaData = appInfo.metaData
            keys.forEach {
                val value = metaData.get(it)
                infos[it] = value.toString()
            }

            if (infos.isEmpty()) LogUtil.e("apk打包三方KEY信息为空")
            initBuildInfo(infos)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }


    fun initBuildInfo(config: Map<String, String>) {
        mBuildInfo.putAll(config)
    }
}
