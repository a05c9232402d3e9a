/*
 * Caches the current UserEntity in memory behind a lazily created singleton, loading it from
 * SPUtil under SP_KEY_USER on first access. Every save or clear writes to storage as well. Login
 * and audit checks read the cached user, and healthReportStatus is an in-memory value reset to -1
 * whenever the user is cleared.
 */
package com.bralevex.library.baselibrary.cache

import com.dorrenor.module.basecommon.entity.UserEntity
import com.bralevex.library.util.storage.SPUtil

/**
 * 用户相关缓存
 */
class UserCacheModel private constructor() {

    companion object {

        /**
         * 用户信息
         */
        const val SP_KEY_USER = "user"

        @get:JvmName("instanceLazy")
        private val instance: UserCacheModel by lazy { UserCacheModel() }

        @JvmStatic
        fun getInstance(): UserCacheModel {
            return instance
        }
    }

    private var userEntity: UserEntity? = null

    //是否做过健康调查影响
    var healthReportStatus: Int? = -1


    /**
     * 清空用户信息的同时清空一些状态信息
     */
    fun clearUser() {
        // Stores an empty UserEntity rather than removing the key, so getUser afterwards returns a
        // blank user instead of reloading the old one.
        val entity = UserEntity()
        SPUtil.saveObject(SP_KEY_USER, entity)
        userEntity = entity
        healthReportStatus = -1
    }

    /***
     * keepCredentials 是否包含用户凭证
     */
    fun saveUser(user: UserEntity, keepCredentials: Boolean = true) {
        try {
            // When keepCredentials is false, the incoming user takes token and uid from the
            // currently cached user before replacing it.
            if (!keepCredentials) {
                user.token = getUser().token
                user.uid = getUser().uid
            }

            SPUtil.saveObject(SP_KEY_USER, user)
            this.userEntity = user
        } catch (e: Exception) {
        }

    }


    /**
     * 用户缓存信息
     */
    fun getUser(): UserEntity {
        return userEntity ?: run {
            val result = SPUtil.getObject(SP_KEY_USER, UserEntity::class.java) ?: UserEntity()
            this.userEntity = result
            userEntity!!
        }
    }

    /**
     * 是否登陆
     */
    fun isLogin(): Boolean = getUser().token.isNotEmpty()

    /**
     * 是否认证成功
     */
    fun isUserAuthSuccess(): Boolean {
        val auditStatus = getUser().auditStatus
        return auditStatus != null && auditStatus == UserEntity.AuthStatus.AUTH_SUCCESS.state
    }

}
