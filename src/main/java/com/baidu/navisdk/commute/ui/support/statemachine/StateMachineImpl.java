/*
 * Acts as the command sink by passing command codes straight to the base state machine's
 * sendCommand, and drops its reference to the commute UI contract after the base release has run.
 */
package com.baidu.navisdk.commute.ui.support.statemachine;

import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.commute.ui.interfaces.CommuteUiContract;
import com.baidu.navisdk.commute.ui.support.statemachine.interfaces.StateMachineCommandSink;
import com.baidu.navisdk.framework.statemachine.BaseStateMachine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态机的实现
 *
 */
public class StateMachineImpl extends BaseStateMachine implements StateMachineCommandSink {

    /**
     * With source retention the annotation only marks int command parameters for tools and is
     * absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommuteCommandType {
    }

    /**
     * 静态 Handler
     */
    private static Handler uiHandler = new  Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 通勤的UI协议
     */
    private CommuteUiContract commuteUi;

    @Override
    public void dispatchCommand(int commandType) {
        // The command code reaches the base machine unchanged.
        sendCommand(commandType);
    }

    @Override
    protected void release() {
        super.release();

        // Cleared after the base release so the state machine stops referencing the UI.
        commuteUi = null;
    }
}
