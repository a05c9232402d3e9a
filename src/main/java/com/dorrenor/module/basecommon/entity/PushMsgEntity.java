/*
 * Carries one push message as a type code, a body string and a time value, all set by the
 * constructor and each replaceable through its setter. No value is checked, so body may be null.
 */
package com.dorrenor.module.basecommon.entity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PushMsgEntity {
    private String body;
    private long time;
    private int type;

    /**
     * The arguments come in the order type, body, time, which differs from the order the fields
     * are declared in.
     */
    public PushMsgEntity(int type, String body, long time) {
        this.type = type;
        this.body = body;
        this.time = time;
    }

    public final String getBody() {
        return this.body;
    }

    public final long getTime() {
        return this.time;
    }

    public final int getType() {
        return this.type;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
