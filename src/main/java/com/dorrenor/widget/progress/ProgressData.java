/*
 * Supplies current and total progress values plus a list of target-and-reward milestones.
 */
package com.dorrenor.widget.progress;

import java.util.List;

public interface ProgressData {
    /**
     * 当前进度
     */
    int currentProgress();

    /**
     * 总进度
     */
    int totalProgress();

    /**
     * 目标值和对应的奖励
     */
    List<TargetAndReward> data();
}
