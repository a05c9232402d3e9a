/*
 * Stores TCP messages that failed to send in the app database and resends them later through one
 * shared instance. Its coroutines run on Default and switch to IO for database work.
 * saveSendFailMsg stores a message as JSON with its fix time and coordinates. resentFailMsg reads
 * the messages back, drops stale ones, resends the rest and reports one combined result. The fix
 * time is also the key passed when deleting a row.
 */
package com.dorrenor.module.basecommon.tcp

import com.dorrenor.module.basecommon.db.AppDatabase
import com.dorrenor.module.business.model.entity.TcpMsgEntity
import com.dorrenor.module.basecommon.base.BaseApplication
import com.bralevex.library.location.common.entity.VenusLocation
import cn.dorrenor.library.netty.data.NettyMsgEntity
import com.bralevex.library.util.json.MoshiFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TcpMsgCacheModel private constructor() : CoroutineScope {
    private val job: Job = Job()
    private val msgDao = AppDatabase.getInstance(
        BaseApplication.getAppContext()
    )
        .getTcpMessageDao()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    companion object {
        @JvmStatic
        val sharedInstance by lazy { TcpMsgCacheModel() }
    }

    /**
     * Deletes each cached message once its resend reports success, keeps it on failure, and passes
     * the combined result to the callback on the main thread.
     */
    fun resentFailMsg(doSendFailMsgCallback: ResultCallback) {
        launch(coroutineContext) {
            val ret = withContext(Dispatchers.IO) {
                // Holds one deferred per message actually sent. Rows that fail to deserialize are
                // not counted and stay in the table.
                val results = ArrayList<CompletableDeferred<Boolean>>()
                val msgList = msgDao.all
                if (!msgList.isEmpty()) {
                    for (msg in msgList) {
                        // Cached messages older than four hours are dropped instead of resent
                        if (System.currentTimeMillis() - msg.locationTime > 4 * 60 * 60 * 1000) {
                            // 4 * 60 * 60 * 1000 = 14,400,000 ms, measured against the device
                            // clock rather than server time.
                            msgDao.deleteByLocationTime(msg.locationTime)
                        } else {
                            deserialize(msg.msg)?.let {
                                val result = CompletableDeferred<Boolean>()
                                results.add(result)
                                TcpUtil.instance
                                    .sendMsg(it) {
                                        // Each send's result is awaited below, so a failure
                                        // reported later still reaches the callback.
                                        onResult { isOk, _ ->
                                            if (isOk) {
                                                msgDao.deleteByLocationTime(msg.locationTime)
                                            }
                                            result.complete(isOk)
                                        }
                                    }
                            }
                        }
                    }
                }
                // all stops at the first false, so later sends are no longer awaited, though their
                // callbacks still delete rows on success. If nothing was sent, the list is empty
                // and the result is true.
                results.all { it.await() }
            }
            // On the main thread, as in the S twin: the callers go on to show dialogs.
            withContext(Dispatchers.Main) { doSendFailMsgCallback.onConnectStateChanged(ret) }
        }
    }

    fun saveSendFailMsg(msgEntity: NettyMsgEntity, location: VenusLocation) {
        launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                // If serialization fails, nothing is stored and no error reaches the caller.
                serialize(msgEntity)?.let {
                    // The coordinates are stored as one "lat,lng" string beside locationTime.
                    // resentFailMsg later uses locationTime both to age out the row and to delete
                    // it.
                    msgDao.insert(
                        TcpMsgEntity(
                            it,
                            location.locationTime,
                            "${location.latitude},${location.longitude}"
                        )
                    )
                }
            }
        }
    }

    private fun serialize(entity: NettyMsgEntity): String? {
        return try {
            // Only these five fields are written into the stored JSON.
            val jsonData = TcpMsgJson(entity.id, entity.confirm, entity.type, entity.body, entity.time)
            MoshiFactory.build().adapter(TcpMsgJson::class.java).toJson(jsonData)
        } catch (e: Exception) {
            // Any failure yields null, which saveSendFailMsg treats as nothing to store.
            null
        }
    }

    private fun deserialize(jsonData: String): NettyMsgEntity? {
        return try {
            val dataJson = MoshiFactory.build().adapter(TcpMsgJson::class.java).fromJson(jsonData)
            val entity = NettyMsgEntity()
            // If fromJson returns null, the entity is still returned with its default values
            // rather than null, and resentFailMsg will send it.
            dataJson?.let {
                // id is copied only when present; otherwise the entity keeps its own default.
                it.id?.let { v ->
                    entity.id = v
                }
                entity.confirm = it.confirm
                entity.type = it.type
                entity.body = it.body
                entity.time = it.time
            }
            entity
        } catch (e: Exception) {
            null
        }
    }
}
