/*
 * Plays spoken messages one at a time through the shared SpeechSynthesizer. Pending messages wait
 * in a linked list of SpeechTask nodes headed by mRunningTask, ordered from highest to lowest
 * priority. onSpeechCreate adds tasks, splitting long text first, and execute speaks the head.
 * onSpeechFinish marks the head done and moves to the next node, while onStop and onRelease drop
 * the whole list. mIsRunning records that the head has been handed to the synthesizer, so
 * enqueueing does not restart it. Scene barriers let a caller skip the head task when its scene is
 * barred.
 */
package com.bralevex.library.tts

import com.baidu.tts.client.SpeechSynthesizer
import com.bralevex.library.tts.config.Scene

class SpeakTaskExecutor private constructor() : SpeechLifecycleCallback {

    companion object {
        private const val MAX_LENGTH = 50
        fun newInstance(): SpeakTaskExecutor {
            return SpeakTaskExecutor()
        }
    }

    private var mRunningTask: SpeechTask? = null

    @Volatile
    private var mIsRunning: Boolean = false

    private val mSpeechSynthesizer: SpeechSynthesizer by lazy { SpeechSynthesizer.getInstance() }

    private fun debugPrintTask(task: SpeechTask?) {
        if (!TTSLogger.debug) {
            return
        }
        var job = task
        if (job != null) {
            TTSLogger.debug("--------SPEECH TASK QUEUE-------")
            while (job != null) {
                TTSLogger.debug("priority[" + job.priority + "] - " + "state[" + job.state + "] - " + "msg[" + job.message + "]")
                job = job.next
            }
            TTSLogger.debug("------------- OVER -------------")
        }
    }

    /**
     * Text over MAX_LENGTH is split at each 。, with the mark itself dropped. Text without one is
     * cut into 50-character slices: for 120 characters length is 2, giving 0–50, 50–100 and a
     * 20-character tail; for exactly 100 the tail is empty and skipped below.
     */
    private fun enqueueLongTextTask(text: String, priority: Int) {
        var strArr = ArrayList<String>()
        var len = text.length
        if (len > MAX_LENGTH) {
            if (text.contains("。")) {
                strArr.addAll(text.split("。"))
            } else {
                var length = text.length / MAX_LENGTH
                for (index in 0..length) {
                    if (index != length) {
                        strArr.add(text.substring(index * MAX_LENGTH, (index + 1) * MAX_LENGTH))
                    } else {
                        strArr.add(text.substring(index * MAX_LENGTH))
                    }
                }
            }
        } else {
            strArr.add(text)
        }
        synchronized(this) {
            var prevTask: SpeechTask? = null
            strArr.forEachIndexed { index, s ->
                if (s.isNotEmpty()) {
                    val createTask = SpeechTask(s)
                    createTask.state = 0
                    createTask.priority = priority
                    TTSLogger.debug("onSpeechCreate-" + index + " ：" + createTask)
                    val last = prevTask
                    // For priority 5, only the first piece goes through enqueueTask, which clears
                    // the queue. Later pieces are linked right after the previous piece, so they
                    // are not cleared in turn and keep their order.
                    if (priority == 5 && last != null) {
                        createTask.next = last.next
                        last.next = createTask
                    } else {
                        enqueueTask(createTask)
                    }
                    prevTask = createTask
                }
            }
        }

    }

    private fun enqueueTask(task: SpeechTask?) {
        if (task == null) {
            return
        }
        // priority 5 drops the whole queue and speaks right away
        if (mRunningTask == null || task.priority == 5) {
            task.next = null
            mRunningTask = task
            execute(mRunningTask)
        } else if (task.message == mRunningTask?.message) {
            return
        } else {
            when {
                // A priority higher than the head's replaces the whole list; mIsRunning is cleared
                // so the new head is spoken below.
                task.priority > mRunningTask!!.priority -> {
                    mIsRunning = false
                    mRunningTask = task
                    mRunningTask!!.next = null
                }
                else -> {
                    var prev = mRunningTask
                    var p = mRunningTask
                    // Walks past every node of equal or higher priority, so the task lands before
                    // the first lower one. With 3→2 queued, a new 2 goes after the existing 2,
                    // which keeps arrival order.
                    while (p != null && task.priority <= p.priority) {
                        prev = p
                        p = p.next
                    }
                    task.next = p
                    prev?.next = task
                }
            }
            debugPrintTask(mRunningTask)
            if (!mIsRunning) {
                execute(mRunningTask)
            }
        }
    }

    // task states: 0 created, 1 speaking, 2 finished
    private fun execute(task: SpeechTask?) {
        if (task == null) {
            return
        }
        val state = task.state
        mIsRunning = true
        // Stops any current utterance before speaking, so a replaced head is cut off.
        mSpeechSynthesizer.stop()
        if (state == 0) {
            mSpeechSynthesizer.speak(task.message)
        } else {
            // A task already started or finished is skipped, and the next node is tried
            // recursively.
            TTSLogger.error("Speech State Error")
            mIsRunning = false
            mRunningTask = task.next
            execute(mRunningTask)
        }
    }

    private fun reset() {
        mSpeechSynthesizer.stop()
        mRunningTask = null
        mIsRunning = false
    }

    /**
     * Barred scenes are keyed by Scene.value; setting the same value again just replaces the
     * entry.
     */
    private val mBarrier: HashMap<Int, Scene> = HashMap()
    private fun tryReScheduleTask() {
        // Only the head task is checked; a barred head is stopped and dropped from the list, and
        // the next node is executed.
        mRunningTask?.scene?.let {scene ->
            if (mBarrier.containsKey(scene.value)) {
                mSpeechSynthesizer.stop()
                mIsRunning = false
                mRunningTask = mRunningTask?.next
                execute(mRunningTask)
            }
        }
    }

    fun setBarrierForScene(scene: Scene) {
        mBarrier[scene.value] = scene
        TTSLogger.debug("mBarrier:$mBarrier")
        tryReScheduleTask()
    }

    fun clearBarrierForScene(scene: Scene) {
        // Removing a barrier does not bring back tasks skipped while it was set.
        if (mBarrier[scene.value] != null) {
            mBarrier.remove(scene.value)
        }
        TTSLogger.debug("mBarrier:$mBarrier")
    }

    override fun onPause() {
        TTSLogger.debug("onPause")
    }

    override fun onRelease() {
        reset()
    }

    override fun onResume() {
        TTSLogger.debug("onResume")
    }

    override fun onSpeechCreate(text: String?, priority: Int) {
        if (text != null) {
            if (text.length > MAX_LENGTH) {
                enqueueLongTextTask(text, priority)
            } else {
                val task = SpeechTask(text)
                task.state = 0
                task.priority = priority
                enqueueTask(task)
                TTSLogger.debug("onSpeechCreate：" + task)
            }
        }
    }

    override fun onSpeechError(utteranceId: String?, description: String?, errorCode: Int) {
        TTSLogger.debug("onSpeechError：" + description)
    }

    override fun onSpeechFinish(utteranceId: String?) {
        // Marks the head finished and advances. When the list runs out, mRunningTask becomes null,
        // so the next created task starts at once.
        mIsRunning = false
        mRunningTask?.state = 2
        TTSLogger.debug("onSpeechFinish : task = " + mRunningTask)
        mRunningTask = mRunningTask?.next
        mRunningTask?.let { execute(it) }
    }

    override fun onSpeechStart(utteranceId: String?) {
        mRunningTask?.state = 1
        TTSLogger.debug("onSpeechStart: task = " + mRunningTask)
    }

    override fun onStop() {
        TTSLogger.debug("onStop")
        mRunningTask = null
        mIsRunning = false
    }
}
