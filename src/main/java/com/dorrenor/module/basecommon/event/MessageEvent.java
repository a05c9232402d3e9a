/*
 * Carries one message string, set by the constructor with no setter; a null message passes
 * through.
 */
package com.dorrenor.module.basecommon.event;

public final class MessageEvent {
    private String message;

    public MessageEvent(String message){
        this.message = message;
    }

    public final String getMessage(){
        return message;
    }
}
