// Stand-in for the GeTui push SDK (not served by any registry): a message sent by a push task.
package com.igexin.sdk.message;

public class GTPushMessage extends GTMessage {
    private String taskId;
    private String messageId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
