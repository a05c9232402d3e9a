/*
 * Inserts a message only when its id is not yet stored. A newly stored message is then put at the
 * front of the in-memory list and pushed to observers.
 */
package com.dorrenor.module.business.viewmodel

import com.dorrenor.module.business.model.entity.MessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MessageViewModel.saveMessageEntity(messageEntity: MessageEntity){
            val id: Long = withContext(Dispatchers.IO) {
                // A count of zero means the id is new; otherwise -1 marks a duplicate, and nothing
                // is stored or shown.
                if (repository.countById(messageEntity.id) == 0) {
                    // A new message with topFlag 1 first has existing top flags cleared.
                    if (1 == messageEntity.topFlag) {
                        repository.clearTopFlag()
                    }
                    val newId = repository.insert(messageEntity)
                    newId
                } else {
                    -1L
                }
            }
            if (id != -1L) {
                messages.add(0,messageEntity)
                messagesLiveData.a(arrayListOf(messageEntity))
                // Keep the list within one page by dropping the last message
                if (messages.size > pageSize) {
                    // With pageSize 20, the 21st message raises the size to 21, so the last entry
                    // goes to deleteMessage.
                    deleteMessage(messages[messages.lastIndex])
                }
            }
}
