/*
 * Keeps an in-memory message list in sync with MessageRepository and publishes changes through
 * three LiveData fields. Repository reads and deletes run on Dispatchers.IO, and results are
 * written to LiveData on the main dispatcher under viewModelJob. The instance registers with the
 * default EventBus when constructed, so incoming MessageEntity events are saved and a
 * TokenExpiredEvent empties the list. onCleared cancels the job and unregisters, which stops
 * pending work and further events.
 */
package com.dorrenor.module.business.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.TimeUtils
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.entity.event.TokenExpiredEvent
import com.dorrenor.module.business.model.entity.MessageEntity
import com.dorrenor.module.business.model.repository.MessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.CoroutineContext

class MessageViewModel(private var messageRepository: MessageRepository) : ViewModel(), CoroutineScope {

    val messagesLiveData = MutableLiveData<List<MessageEntity>>()
    val currentMessageLiveData = MutableLiveData<MessageEntity>()
    /**
     * Pairs the requested type with its time, so observers can tell which query a result answers.
     */
    val lastMessageTimeLiveData = MutableLiveData<Pair<Int, Long>>()

    private var messages = mutableListOf<MessageEntity>()

    /**
     * This is a getter rather than a stored value, so viewModelJob, declared below, is only read
     * at first launch.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelJob + Dispatchers.Main
    private val viewModelJob = Job()

    val pageSize = 20

    init {
        EventBus.getDefault().register(this)
    }

    fun loadAll() {
        launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                val topMessages = messageRepository.getMessages(1)
                if (topMessages.isNotEmpty()) {
                    val topMessage = topMessages[0]
                    // A pinned message is removed once its validity time has passed
                    if (1 == topMessage.topFlag) {
                        // A null topInvalidTime counts as 0, so a pinned message without one is
                        // deleted whenever the current time is positive.
                        if (TimeUtils.getNowMills() > (topMessage.topInvalidTime ?: 0L)) {
                            messageRepository.deleteById(topMessage.id)
                        }
                    }
                }
                // Loaded after the possible delete, so an expired pinned message is not in the
                // first page.
                messageRepository.getMessages(pageSize)
            }.run {
                messages = this
                messagesLiveData.value = messages
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageReceived(messageEntity: MessageEntity) {
        processMessage(messageEntity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenExpired(event: TokenExpiredEvent) {
        launch(coroutineContext) {
            messages = mutableListOf()
            messagesLiveData.value = messages
        }
    }

    fun processMessage(messageEntity: MessageEntity) {
        CacheModel.instance.run {
            // Marks the new-message type as push when isPush is 1, before the save is attempted.
            newMessage.setNewMessageType(1 == messageEntity.isPush)
        }
        save(messageEntity)
    }

    fun save(messageEntity: MessageEntity) {
        launch(coroutineContext) {
            if (messageRepository.save(messageEntity) != -1L) {
                // 新消息放在列表顶部
                messages.add(0, messageEntity)
                // Emits only the new message, not the whole list, so observers must merge it
                // themselves; a -1 save result reports the entity through currentMessageLiveData
                // instead.
                messagesLiveData.value = arrayListOf(messageEntity)
            } else {
                currentMessageLiveData.value = messageEntity
            }
        }
    }

    fun deleteMessage(messageEntity: MessageEntity) {
        launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                messageRepository.deleteById(messageEntity.id)
            }.run {
                // The local list and observers change only when exactly one row is reported
                // deleted.
                if (this == 1) {
                    messages.remove(messageEntity)
                    currentMessageLiveData.value = messageEntity
                }
            }
        }
    }

    fun getLastMessageTimeByType(type: Int) {
        launch(coroutineContext) {
            withContext(Dispatchers.IO) {
                messageRepository.getLastMessageTimeByType(type)
            }.run {
                lastMessageTimeLiveData.value = Pair(type, this)
            }
        }
    }
}
