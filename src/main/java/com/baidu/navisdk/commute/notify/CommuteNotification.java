/*
 * Nests five empty annotations used as markers. Each has SOURCE retention, so the compiler drops
 * it: it never reaches class files and cannot change anything at runtime.
 */
package com.baidu.navisdk.commute.notify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommuteNotification {

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationGroupType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AutoHideAction {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PreinstallStyle {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickType {
    }
}
