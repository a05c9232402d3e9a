/*
 * Caches one CommonConfigEntity in memory behind a lazily created singleton. It is loaded from
 * SPUtil under COMMON_CONFIG on the first read, and each save writes it to storage as well.
 */
package com.bralevex.library.baselibrary.cache

import com.bralevex.library.baselibrary.entity.CommonConfigEntity
import com.bralevex.library.util.storage.SPUtil

class CommonCacheModel private constructor() {


    private var commonConfigEntity: CommonConfigEntity? = null

    companion object {

        const val COMMON_CONFIG = "common_config"

        @get:JvmName("instanceLazy")
        private val instance: CommonCacheModel by lazy { CommonCacheModel() }

        @JvmStatic
        fun getInstance(): CommonCacheModel = instance
    }


    fun getCommonConfig(): CommonConfigEntity {
        // The first call loads from storage, and if nothing is stored a default entity is cached,
        // so later calls skip storage.
        return commonConfigEntity ?: run {

            val mCommonConfigEntity = SPUtil.getObject(COMMON_CONFIG, CommonConfigEntity::class.java)
                    ?: CommonConfigEntity()
            commonConfigEntity = mCommonConfigEntity
            mCommonConfigEntity

        }
    }

    /***
     * 配置本地
     */
    fun saveCommonConfig(commonConfigEntity: CommonConfigEntity) {
        // This literal equals COMMON_CONFIG, so getCommonConfig reads back what is saved here.
        SPUtil.saveObject("common_config", commonConfigEntity)
        this.commonConfigEntity = commonConfigEntity
    }

}
