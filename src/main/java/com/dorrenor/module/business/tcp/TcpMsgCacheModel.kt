/*
 * Keeps outgoing TCP messages that failed to send as JSON rows in the app database, each with the
 * location time and coordinates, and later sends them again. saveSendFailMsg turns a
 * NettyMsgEntity into JSON and inserts the row. resentFailMsg reads every row, turns it back into
 * an entity, resends it through TcpUtil, deletes the row on success and finally reports the
 * overall result to the caller. Database and JSON work runs on Dispatchers.IO, and a single shared
 * instance comes from the companion.
 */
package com.dorrenor.module.business.tcp

import cn.dorrenor.library.location.common.entity.SkioLocation
import cn.dorrenor.library.netty.data.NettyMsgEntity

import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.business.model.db.AppDatabase
import com.dorrenor.module.business.model.entity.TcpMsgEntity

import app.base.core.network.util.json.MoshiUtil
import app.shared.module.business.tcp.ResendCallback

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class TcpMsgCacheModel : CoroutineScope {

    /**
     * A SupervisorJob keeps one failing launch from cancelling the other launches or the scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() {

            // Launches start on the main thread, so onComplete runs there; only the blocks wrapped
            // in withContext(Dispatchers.IO) run off it.
            return job + Dispatchers.Main
        }

    // 数据库dao
    private val dao = AppDatabase.holder.getDatabase(BaseApplication.appContext).tcpMsgDao()

    /**
     * 发送缓存的未发送队列中在定位信息
     */
    fun resentFailMsg(doSendFailMsgCallback: ResendCallback) {
        launch {
            val result = withContext(Dispatchers.IO) {
                val results = ArrayList<CompletableDeferred<Boolean>>()
                // 查询所有消息记录
                val allMsgList = dao.queryAll()
                if (allMsgList.isNotEmpty()) {
                    // 转换nettyMsg
                    allMsgList.forEach { msgEntity ->
                        parseMsg(msgEntity.msg)?.apply {
                            // One deferred per parsed row; a row that fails to parse adds none and
                            // stays in the table.
                            val sent = CompletableDeferred<Boolean>()
                            results.add(sent)
                            TcpUtil.instance.sendMsgWithCallback(this) {
                                it.onResult { isSendSuccess, result ->

                                    if (isSendSuccess) {
                                        // Only successfully resent rows are deleted, so failed
                                        // ones remain for the next call.
                                        dao.deleteByLocationTime(msgEntity.locationTime)
                                    }
                                    // The await further down suspends until every callback has
                                    // completed its deferred.
                                    sent.complete(isSendSuccess)
                                }
                            }
                        }
                    }
                }
                // True when the table is empty or no send reported failure; each send's result is
                // awaited first.
                results.all { it.await() }
            }

            // 结果回调
            doSendFailMsgCallback.onComplete(result)
        }
    }

    /**
     * 保存发送失败的协议
     */
    fun saveSendFailMsg(msgEntity: NettyMsgEntity, location: SkioLocation) {
        launch {
            withContext(Dispatchers.IO) {

                val body = serializeMsg(msgEntity)
                // A null body means serialization threw, and the message is not cached.
                if (body != null) {
                    // Latitude 31.2 and longitude 121.5 are stored as "31.2,121.5".
                    val tcpMsg = TcpMsgEntity(body, location.locationTime, "${location.latitude},${location.longitude}")
                    dao.insert(tcpMsg)
                }

            }
        }
    }

    /*序列化消息*/
    fun serializeMsg(msgEntity: NettyMsgEntity): String? {

        return try {
            val jsonBean = TcpMsgJson(msgEntity.id, msgEntity.confirm, msgEntity.type, msgEntity.body, msgEntity.time)
            // Any exception here makes the method return null instead of throwing.
            MoshiUtil.getMoshi().adapter(TcpMsgJson::class.java).toJson(jsonBean)
        } catch (e: Exception) {
            null
        }
    }

    /*解析消息*/
    fun parseMsg(body: String): NettyMsgEntity? {
        return try {
            val jsonBean = MoshiUtil.getMoshi().adapter(TcpMsgJson::class.java).fromJson(body)
            // If fromJson returns null, the apply block is skipped and an entity with default
            // fields is returned.
            NettyMsgEntity().apply entity@{
                jsonBean?.apply {
                    // A null id leaves the entity's default id unchanged.
                    if (id != null) {
                        this@entity.id = id!!
                    }
                    this@entity.confirm = confirm
                    this@entity.type = type
                    this@entity.body = this.body
                    this@entity.time = time
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every thread gets the same instance.
         */
        private val instanceLazy = lazy {
            TcpMsgCacheModel()
        }
        @JvmStatic
        val instance by instanceLazy
    }
}
