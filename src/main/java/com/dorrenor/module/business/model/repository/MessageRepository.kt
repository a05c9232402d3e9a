package com.dorrenor.module.business.model.repository

import com.dorrenor.module.business.model.db.MessageDao
import com.dorrenor.module.business.model.entity.MessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 站内消息的本地存储。The query methods block, so callers run them off the main thread; save
 * moves to IO by itself.
 */
class MessageRepository(private val messageDao: MessageDao) {

    fun getMessages(limit: Int): MutableList<MessageEntity> {
        // toMutableList returns a new list, so callers can edit it without touching the DAO's
        // result.
        return messageDao.getMessages(limit).toMutableList()
    }

    fun deleteById(id: Long): Int {
        return messageDao.deleteById(id)
    }

    /**
     * 返回新行的 rowid；id 已存在时不插入，返回 -1
     */
    suspend fun save(messageEntity: MessageEntity): Long {
        // Switching to IO lets a caller on the main dispatcher await the insert without blocking
        // that thread.
        return withContext(Dispatchers.IO) {
            messageDao.insert(messageEntity)
        }
    }

    fun getLastMessageTimeByType(type: Int): Long {
        return messageDao.getLastMessageTimeByType(type)
    }
}
