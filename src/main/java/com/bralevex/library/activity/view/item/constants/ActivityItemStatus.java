/*
 * Names the activity status codes 1 to 5 as int constants. The constructor is private, so INSTANCE
 * is the only object.
 */
package com.bralevex.library.activity.view.item.constants;

public final class ActivityItemStatus {
    public static final ActivityItemStatus INSTANCE = new ActivityItemStatus();
    //1=待发起 2=进行中 3=已完成 4=已作废 5=关闭
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_IN = 2;
    public static final int STATUS_FINISH = 3;
    public static final int STATUS_VOID = 4;
    public static final int STATUS_OFF = 5;

    private ActivityItemStatus() {

    }
}
