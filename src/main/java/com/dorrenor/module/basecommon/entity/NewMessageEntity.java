/*
 * Keeps two unread counters, one for push and one for system messages, both zero by default.
 * setNewMessageType adds one to the matching counter, hasNew reports whether either is positive,
 * and the setters overwrite a counter, for example to reset it to zero.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class NewMessageEntity {

    private int pushMessageCount;

    private int systemMessageCount;

    public final int getPushMessageCount() {
        return this.pushMessageCount;
    }

    public final int getSystemMessageCount() {
        return this.systemMessageCount;
    }

    public final boolean hasNew() {
        return this.systemMessageCount > 0 || this.pushMessageCount > 0;
    }

    /**
     * Example: two calls with true and one with false give a push count of 2 and a system count of
     * 1.
     */
    public final void setNewMessageType(boolean isPush) {
        if (isPush) {
            this.pushMessageCount++;
        } else {
            this.systemMessageCount++;
        }

    }

    public final void setPushMessageCount(int pushMessageCount) {
        this.pushMessageCount = pushMessageCount;
    }

    public final void setSystemMessageCount(int systemMessageCount) {
        this.systemMessageCount = systemMessageCount;
    }
}
