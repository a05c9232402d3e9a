/*
 * Holds app-wide session state in one lazily created instance: the signed-in user, message info,
 * bill config, current order, location and status flags. User and message data are read from
 * KeyValueStore on first access and then kept in memory. Saves write to the store before replacing
 * the memory copy, so both stay in step. Build info must be loaded with initBuildInfo before
 * getBuildInfo is asked for a key.
 */
package com.dorrenor.module.basecommon.cache

import cn.dorrenor.library.location.common.entity.SkioLocation
import com.dorrenor.module.basecommon.entity.BillConfig
import com.dorrenor.module.basecommon.entity.NewMessageEntity
import com.dorrenor.module.basecommon.response.order.OrderEntity
import com.dorrenor.module.basecommon.entity.UserEntity
import shared.data.storage.local.cache.KeyValueStore
import java.util.HashMap

class CacheModel private constructor() {

    var order: OrderEntity? = null

    // 内存中的用户信息，为空时从本地存储读取
    private var userCache: UserEntity? = null

    val user: UserEntity
        get() {
            if (userCache == null) {
                // A missing stored user yields an empty UserEntity, which is kept in memory but
                // not written back to storage.
                userCache = KeyValueStore.get("user", UserEntity::class.java) ?: UserEntity()
            }
            return userCache!!
        }
    var location: SkioLocation? = null
    var online = false
    var verified = false
    var ready = false
    var active = false

    // 内存中的消息信息，为空时从本地存储读取
    private var newMessageCache: NewMessageEntity? = null

    val newMessage: NewMessageEntity
        get() {
            if (newMessageCache == null) {
                newMessageCache = KeyValueStore.get("new_message", NewMessageEntity::class.java) ?: NewMessageEntity()
            }
            return newMessageCache!!
        }

    private val buildInfo: HashMap<String, String> = hashMapOf()

    var workStatus = UserEntity.WorkStatus.OFFLINE.state

    fun hasToken() =
        user.token.isNotEmpty()

    fun isAuditPassed() =
        user.auditStatus == UserEntity.AuthStatus.AUTH_SUCCESS.state

    fun clearLocation() {
        location = null
    }

    /**
     * With isReset false, the incoming user keeps the current token and uid, so a profile refresh
     * without credentials does not log out; any exception while saving is ignored and the memory
     * copy stays as before.
     */
    fun saveUser(user: UserEntity, isReset: Boolean = true) {
        try {
            user.apply {
                if (!isReset) {
                    // Reading user here may first load it from storage through the getter.
                    token = this@CacheModel.user.token
                    uid = this@CacheModel.user.uid
                }
            }
            KeyValueStore.put("user", user)
            userCache = user
        } catch (ex: Exception) {
        }
    }

    // 未保存到内存时从本地存储读取，读取结果不放入内存
    private var billConfigCache: BillConfig? = null

    val billConfig: BillConfig?
        get() = billConfigCache ?: KeyValueStore.get("bill_config", BillConfig::class.java)

    fun saveBillConfig(billConfig: BillConfig) {
        KeyValueStore.put("bill_config", billConfig)
        billConfigCache = billConfig
    }

    var enabled: Boolean = true

    /**
     * Only user and message data are cleared; order, location, flags and bill config keep their
     * values.
     */
    fun reset() {
        UserEntity().also {
            KeyValueStore.put("user", it)
            userCache = it
        }
        NewMessageEntity().also {
            KeyValueStore.put("new_message", it)
            newMessageCache = it
        }
    }

    fun initBuildInfo(config: Map<String, String>) {
        println("initBuildInfo : $config")
        // Later calls overwrite matching keys and keep the rest.
        buildInfo.putAll(config)
        println("initBuildInfo after: $buildInfo")
    }

    fun getBuildInfo(key: String): String {
        println("getBuildInfo : $buildInfo")
        // A key never put throws NullPointerException rather than returning a default.
        return buildInfo[key] ?: throw NullPointerException("BuildInfoConfig is empty !!!")
    }

    companion object {

        /**
         * lazy is synchronized by default, so concurrent first calls share one instance.
         */
        @JvmStatic
        val instance: CacheModel by lazy {
            CacheModel()
        }
    }
}
