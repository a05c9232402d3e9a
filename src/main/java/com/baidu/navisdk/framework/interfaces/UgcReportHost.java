/*
 * Extends PageLifecycle with what a UGC report panel host needs: re-attaching to a new Activity
 * and parent ViewGroup, showing and hiding, injecting replenish details, and submitting reports or
 * verify events, with payloads typed as Object.
 */
package com.baidu.navisdk.framework.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * UGC 上报宿主统一入口接口。
 */
public interface UgcReportHost extends PageLifecycle {

    // ---------- 生命周期与重挂载 ----------

    void onReattach(Activity activity, int viewId, ViewGroup parentView);

    // ---------- 展示/隐藏控制 ----------

    boolean isShowing();

    void onShow();

    void onHide();

    // ---------- 数据注入与提交 ----------

    void setReplenishDetails(Object data);

    void submitReport(String requestCode, Object data);

    void submitReportWithFlag(String requestCode, Object data, boolean isQuickReport);

    void submitVerifyEvent(String requestCode, int confidence, int eventType, String eventId, String extInfo);
}
