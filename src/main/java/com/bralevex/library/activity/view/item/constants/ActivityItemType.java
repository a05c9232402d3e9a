/*
 * Holds the activity type codes as int constants, one per kind. The constructor is private, so
 * INSTANCE is the only object.
 */
package com.bralevex.library.activity.view.item.constants;

public final class ActivityItemType {
    public static final ActivityItemType INSTANCE = new ActivityItemType();
    //活动类型  1=多段 2=一次性
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_SINGLE = 2;
    private ActivityItemType() {

    }
}
