package com.dorrenor.widget.progress.step

/**
 * State of one step: done, in progress, or still to come.
 */
enum class StepStatus {
    /**
     * ordinal() follows declaration order, so reordering the constants changes it.
     */
    NORMAL,
    SELECTED,
    UNDERWAY
}
