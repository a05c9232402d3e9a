/*
 * Describes one step through a title, a description and a status.
 */
package com.dorrenor.widget.progress.step;

public interface StepItem {
    String getTitle();
    String getDescription();
    StepStatus getStatus();
}
