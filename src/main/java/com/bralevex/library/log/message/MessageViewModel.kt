/*
 * Keeps a short newest-first list of messages in step with a repository, fed by EventBus events. A
 * received message goes through onNewMessage to saveMessage, which writes on the IO dispatcher and
 * then updates the cache and LiveData on the main dispatcher. Going past maxCacheSize triggers
 * deleteMessage on the oldest entry. A token-expired event wipes both the stored and cached
 * messages. Bus registration happens at construction and is undone in onCleared, along with
 * cancelling the coroutines.
 */
package com.bralevex.library.log.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrenor.module.basecommon.entity.MessageEntity
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.log.message2.MessageRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageViewModel(private val messageRepository: MessageRepository) : ViewModel(), CoroutineScope {

    val messages = MutableLiveData<List<MessageEntity>>()
    val newMessage = MutableLiveData<MessageEntity>()

    /**
     * Newest message sits at index 0. It is only changed on the main dispatcher, after the IO work
     * returns.
     */
    private val cachedMessages = mutableListOf<MessageEntity>()

    /**
     * A SupervisorJob keeps one failed launch from cancelling the other running jobs.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = scope + Dispatchers.Main

    val maxCacheSize = 20


    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageReceived(messageEntity: MessageEntity) {
        onNewMessage(messageEntity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent) {
        launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                messageRepository.deleteAll()
            }
            cachedMessages.clear()
        }
    }

    fun onNewMessage(messageEntity: MessageEntity) {
        // The session flag is set before saving, so a message that is already stored still sets
        // it.
        DriverSession.instance.getNewMessage().setNewMessageType(true)
        saveMessage(messageEntity)
    }

    fun deleteMessage(messageEntity: MessageEntity) {
        launch(coroutineContext) {
            val affect = withContext(Dispatchers.IO) {
                messageRepository.deleteById(messageEntity.id)
            }
            // deleteById returns the number of affected rows. The cache and newMessage change only
            // when exactly one row was removed, and newMessage then carries the deleted entity.
            if (affect == 1) {
                cachedMessages.remove(messageEntity)
                newMessage.value = messageEntity
            }
        }
    }

    fun saveMessage(messageEntity: MessageEntity) {
        launch(coroutineContext) {
            // -1 marks a message that is already stored
            val id = withContext(Dispatchers.IO) {
                if (messageRepository.countById(messageEntity.id) != 0) {
                    -1L
                } else {
                    // A top-flagged message clears everything stored before it is inserted, so it
                    // becomes the only stored message.
                    if (1 == messageEntity.topFlag)
                        messageRepository.clearAll()
                    messageRepository.insert(messageEntity)
                }
            }

            if (id != -1L) {
                if (1 == messageEntity.topFlag)
                    cachedMessages.clear()
                cachedMessages.add(0, messageEntity)
                // Only the single new message is posted, not the whole cache.
                messages.postValue(listOf(messageEntity))

                // keep the cache bounded by dropping the oldest message
                if (cachedMessages.size > maxCacheSize) {
                    // With 20 cached, a 21st insert makes the size 21, so the entry at index 20 is
                    // deleted in its own coroutine and leaves the cache once that delete succeeds.
                    deleteMessage(cachedMessages[cachedMessages.lastIndex])
                }
            }
        }
    }
}
