/*
 * Declares a single accessor for a component's current ScrollStatus.
 */
package com.baidu.navisdk.commute.ui.widgets.scroll;

import com.baidu.navisdk.model.datastruct.ScrollStatus;

public interface ScrollStatusProvider {
    ScrollStatus getStatus();
}
