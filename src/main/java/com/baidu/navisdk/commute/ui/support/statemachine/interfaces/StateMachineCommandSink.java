package com.baidu.navisdk.commute.ui.support.statemachine.interfaces;

import com.baidu.navisdk.commute.ui.support.statemachine.StateMachineImpl;

/**
 * 触发命令，由状态机来实现执行
 *
 */
public interface StateMachineCommandSink {

    /**
     * 事件派发，用于从操作的地方转发给其它地方
     *
     * @param commandType 事件类型
     */
    void dispatchCommand(@StateMachineImpl.CommuteCommandType int commandType);
}
