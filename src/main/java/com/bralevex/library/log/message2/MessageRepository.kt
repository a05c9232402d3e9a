/*
 * A pass-through over MessageDao: each method forwards one call and returns the DAO's result
 * unchanged. clearAll only clears the pinned flags, while deleteAll removes the rows.
 */
package com.bralevex.library.log.message2

import com.dorrenor.module.basecommon.db.MessageDao
import com.dorrenor.module.basecommon.entity.MessageEntity

class MessageRepository(private var messageDao: MessageDao) {

    fun insert(messageEntity: MessageEntity) : Long {
        return messageDao.insert(messageEntity)
    }


    //更新所有未置顶
    fun clearAll() {
        messageDao.clearTopFlags()
    }

    fun deleteById(id:Long) : Int{
       return messageDao.deleteById(id)
    }

    fun countById(id:Long) :Int {
       return messageDao.findIdById(id)
    }

    fun deleteAll() {
        messageDao.deleteAll()
    }

}
