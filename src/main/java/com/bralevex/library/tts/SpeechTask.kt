/*
 * Holds one utterance: its text, a priority, a state from the STATE constants and an optional
 * scene. The next field lets tasks be chained into a singly linked list.
 */
package com.bralevex.library.tts

import com.bralevex.library.tts.config.Scene

internal class SpeechTask(var message: String) {
    companion object {
        //待执行
        internal const val STATE_PENDING = 0
        //执行中的播报
        internal const val STATE_RUNNING = 1
        //已经播报结束
        internal const val STATE_IDLE = 2

        internal const val LEVEL_SYSTEM = 5
        internal const val LEVEL_HIGH = 3
        internal const val LEVEL_NORMAL = 1
    }

    //优先级
    var priority = 0

    var state = STATE_PENDING

    //关联scene
    var scene: Scene? = null
    //任务之间的链表连接关系
    var next: SpeechTask? = null
    override fun toString(): String {
        return "Task{" +
                "priority=" + priority +
                ", state=" + state +
                ", message='" + message + '\'' +
                '}'
    }
}
