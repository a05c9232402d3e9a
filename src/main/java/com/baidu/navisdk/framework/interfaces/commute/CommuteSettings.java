/*
 * Paired setters and getters for commute enablement and commute mode, plus a readiness query.
 */
package com.baidu.navisdk.framework.interfaces.commute;

public interface CommuteSettings {

    void setCommuteEnabled(boolean b);

    boolean isCommuteEnabled();

    void setCommuteMode(boolean enter);

    boolean isCommuteMode();

    boolean isCommuteReady();
}
