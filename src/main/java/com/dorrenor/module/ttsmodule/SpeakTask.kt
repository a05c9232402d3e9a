package com.dorrenor.module.ttsmodule

/**
 * One text waiting to be spoken; tasks are chained through nextChain in descending priority.
 * state 0 = 待播报.
 */
class SpeakTask(var text: String) {

    /**
     * In the nextChain order, higher values come first.
     */
    var priority = 0

    var state = 0

    var nextChain: SpeakTask? = null

    /**
     * 合并同优先级的打断任务：把另一条的文字接在本条之后，一次播完。
     */
    fun merge(other: SpeakTask) {
        // Joined with a full-width comma: "A" and "B" become "A，B". other is left unchanged.
        text = "$text，${other.text}"
    }

    override fun toString(): String {
        return "SpeakTask{priority=$priority, state=$state, text='$text'}"
    }
}
