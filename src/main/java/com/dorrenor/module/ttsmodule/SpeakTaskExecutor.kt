/*
 * Plays speech tasks one at a time through the SpeechSynthesizer singleton, keeping waiting tasks
 * in a singly linked chain ordered from highest priority down. onSpeechCreate wraps each new
 * utterance into a task and enqueues it, while onSpeechFinish and onSpeechError advance queueHead
 * and speak the next link. These callbacks and enqueue share queueHead and isSpeaking.
 */
package com.dorrenor.module.ttsmodule

import com.baidu.tts.client.SpeechSynthesizer
import org.slf4j.LoggerFactory

class SpeakTaskExecutor private constructor():SpeechLifecycleCallback {

    val mSpeechSynthesizer: SpeechSynthesizer by lazy {
        SpeechSynthesizer.getInstance()
    }

    override fun onSpeechStart(utteranceId: String?) {
        logger.info("onSpeechStart: $queueHead")
    }

    override fun onSpeechFinish(utteranceId: String?) {
        logger.info("onFinish :$queueHead")
        // Advancing the head drops the finished task; when no link follows, speakTask returns and
        // isSpeaking stays false.
        isSpeaking = false
        // 结束换下一个
        queueHead = queueHead?.nextChain
        speakTask(queueHead)
    }

    override fun onSpeechCreate(utteranceId: String?, priority: Int) {
        if (utteranceId != null) {
            val theTask = SpeakTask(utteranceId)
            theTask.state = 0
            theTask.priority = priority
            logger.info("onSpeechCreate：$theTask")
            enqueue(theTask)
        }
    }

    override fun onSpeechError(
        utteranceId: String?,
        error: String
    ) {
        logger.error("onSpeechError：$error")
        // An error is handled as a finish so the chain keeps moving.
        onSpeechFinish(utteranceId)
    }

    override fun onStop() {
        logger.info("onStop")
        queueHead = null
        isSpeaking = false
    }

    /**
     * Read by enqueue to decide whether a new task may cut in on the current utterance.
     */
    @Volatile
    private var isSpeaking = false

    // 语音播放队列
    private var queueHead: SpeakTask? = null

    // 任务依据优先级排序
    fun enqueue(newTask: SpeakTask?) {
        if (newTask == null) {
            return
        }
        if (queueHead == null) {
            newTask.nextChain = null
            queueHead = newTask
            speakTask(queueHead)
            return
        } else {
            // 比当前最高级优先级高，停止当前最高任务，开始播放
            if (newTask.priority > queueHead!!.priority) {
                isSpeaking = false
                queueHead = newTask
                queueHead?.nextChain = null
            } else {
                // 保存下最高任务指针
                var tempHead = queueHead
                var tempPre = queueHead
                // Equal priorities are passed, so the new task lands after them: with 3 -> 2 -> 1
                // queued, a new 2 stops at 1, giving 3 -> 2 -> new.
                while (tempHead != null && newTask.priority <= tempHead.priority) {
                    tempPre = tempHead
                    tempHead = tempHead.nextChain
                }
                // 接在最后一个不低于其优先级的任务之后，之后的低优先级任务丢弃
                newTask.nextChain = null
                tempPre?.nextChain = newTask
            }

            // 循环找下相同播报优先级的，且是打断任务
            var tempHead = queueHead
            while (tempHead != null) {
                var priorityNext = tempHead.nextChain
                // 找下一条当前优先级（并为打断发音任务），合并到当前任务
                while (priorityNext != null && tempHead.priority == priorityNext.priority && tempHead.priority == 3) {
                    tempHead.merge(priorityNext)
                    priorityNext = priorityNext.nextChain
                }
                tempHead.nextChain = priorityNext
                tempHead = priorityNext
            }
            clearTask(queueHead);
        }

        // While speaking, a new task interrupts only when both it and the head are priority 3;
        // otherwise the current utterance finishes first.
        if (isSpeaking) {
            if (queueHead != null && queueHead?.priority == 3 && newTask.priority == 3) {
                // 打断当前优先级发音，取下一个
            } else {
                return;
            }
        }
        speakTask(queueHead);
    }


    fun clearTask(theTask: SpeakTask?) {}

    fun speakTask(theTask: SpeakTask?) {
        if (theTask == null) {
            return
        }
        isSpeaking = true;
        // Stopping first lets the head cut off whatever is still playing.
        mSpeechSynthesizer.stop();
        // check TtsError
        if (theTask.state == 0) {
            mSpeechSynthesizer.speak(theTask.text)
        } else {
            logger.error("Speech State Error")
            isSpeaking = false
            // A task in any state other than 0 is passed over for its next link without moving
            // queueHead.
            speakTask(theTask.nextChain)
        }
    }

    private val logger = LoggerFactory.getLogger("SpeechControl")

    companion object Factory {
        fun newInstance(): SpeakTaskExecutor {
            return SpeakTaskExecutor()
        }
    }
}
