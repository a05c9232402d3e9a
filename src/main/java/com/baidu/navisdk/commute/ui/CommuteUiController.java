/*
 * Reacts to incoming messages by trying to move the commute UI from the route stage into guidance.
 * A MessageBean triggers one of three outcomes: the state machine gets command 8241, or the
 * context recalculates the route and state 2 is set with automatic start, or the state machine
 * gets command 8192. The commute state is always written to both the UI model and the context so
 * the two stay in step.
 */
package com.baidu.navisdk.commute.ui;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.core.interfaces.CommuteCoreCallback;
import com.baidu.navisdk.commute.model.CommuteUiModel;
import com.baidu.navisdk.commute.ui.component.UiComponentCenter;
import com.baidu.navisdk.commute.ui.interfaces.CommuteUiContract;
import com.baidu.navisdk.commute.ui.support.statemachine.interfaces.StateMachineCommandSink;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.MessageBean;
import com.baidu.navisdk.util.common.LogUtil;

/**
 * ===================================================================
 * 主要功能：通勤UI的主要代理类
 * ===================================================================
 */

public class CommuteUiController implements CommuteUiContract, MessageCenter.MessageListener {

    // UI Model
    private CommuteUiModel uiModel;
    // 状态机
    private StateMachineCommandSink stateMachine;
    // UI组件中心
    private UiComponentCenter componentCenter;
    // core(UI与core需要双向通信)
    private CommuteCoreCallback commuteCore;
    // 通勤跨模块环境数据
    private CommuteContext commuteContext;

    /**
     * Does nothing unless both the context and the state machine are set. Direct navigation skips
     * the core checks. Otherwise the two core answers pick the branch: recalc=false with
     * ready=true dispatches 8241, recalc=true recalculates whatever readiness says, and
     * recalc=false with ready=false dispatches 8192.
     */
    private void jumpFromRouteToGuideState2() {
        if (commuteContext != null && stateMachine != null) {
            if(commuteContext.isDirectNavi()) {
                stateMachine.dispatchCommand(8241);
            } else {
                boolean isNeedReCalcRoute = commuteCore.isNeedReCalcRoute(commuteContext.getCommuteRoute());
                boolean isGuideReady = commuteCore.isGuideReady(commuteContext.getCommuteRoute());
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("CommuteUiController", "jumpFromRouteToGuideState() --> " +
                            "isNeedReCalcRoute = " + isNeedReCalcRoute + ", isGuideReady = "
                            + isGuideReady);
                }
                if (!isNeedReCalcRoute && isGuideReady) {
                    // 引导ready直接开启导航
                    stateMachine.dispatchCommand(8241);
                } else if (isNeedReCalcRoute) {
                    // 偏离重新算路，算路成功后直接导航
                    commuteContext.calcRoute();
                    // State 2 is the value isGuideMode tests, so guide mode reads true from here
                    // on, even while the route is still being recalculated.
                    setCommuteState(2);
                    commuteContext.setAutoStartNavi(true);
                } else {
                    stateMachine.dispatchCommand(8192);
                }
            }
        }
    }

    public UiComponentCenter getComponentCenter() {
        return componentCenter;
    }

    public boolean isGuideMode() {
        return uiModel != null && uiModel.getCommuteState() == 2;
    }

    /**
     * Each target is skipped when null, so a missing model or context never blocks the other from
     * being updated.
     */
    private void setCommuteState(int commuteState) {
        if (uiModel != null) {
            uiModel.setCommuteState(commuteState);
        }
        if (commuteContext != null) {
            commuteContext.setCommuteState(commuteState);
        }
    }

    @Override
    public void onMessage(Object o) {
        // 发起引导
        if (o instanceof MessageBean){
            jumpFromRouteToGuideState2();
        }
    }
}
