/*
 * Turns the outcome of a UGC report request into feedback for the user during navigation. On
 * success, onReportResult defers showResultTip to the main thread by 300 ms. showResultTip takes
 * the tip and title text from the response and falls back to resource strings when either is
 * empty. It then shows the text according to resultType, as a route-guide notification, a title
 * toast or a tip toast. On failure, onReportFail toasts the message it was given, or a generic
 * failure string if that is empty. Subclasses set resultType, titleFirst and reportName through
 * the constructors.
 */
package com.baidu.navisdk.module.ugc.report.ui.innavi;

import android.text.TextUtils;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.AppRuntime;
import com.baidu.navisdk.framework.interfaces.InterfaceCenter;
import com.baidu.navisdk.ui.routeguide.control.NotificationController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.util.ResourceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.worker.TaskCenter;
import com.baidu.navisdk.util.worker.TaskConfig;
import com.baidu.navisdk.util.worker.WorkerTask;

import org.json.JSONObject;

public abstract class InNaviReportResultHandler implements com.baidu.navisdk.module.ugc.https.UgcHttpsClient.ReportCallback {

    private int resultType = 0;//结果类型：0：自定义处理结果；1：吐司展示结果；2：诱导简化页；3：诱导通知栏；4：诱导一般页；5：诱导堵点页
    private boolean titleFirst;//是否show标题优先
    private String reportName;

    protected InNaviReportResultHandler(int resultType, String reportName) {
        // titleFirst defaults to false here, so the tip text is never replaced by the title.
        this(resultType, false, reportName);
    }

    protected InNaviReportResultHandler(int resultType, boolean titleFirst, String reportName) {
        this.resultType = resultType;
        this.titleFirst = titleFirst;
        this.reportName = reportName;
    }

    @Override
    public void onReportResult(final JSONObject data) {
        // The task runs on the main thread after a 300 ms delay, so the toast and notification
        // calls in showResultTip happen there; the JSON reaches the task as its inData.
        TaskCenter.getInstance().submitMainThreadTaskDelay(new WorkerTask("UgcNavingReportResultCallback", data) {
            @Override
            protected Void execute() {
                showResultTip((JSONObject) inData);
                return null;
            }
        }, new TaskConfig(10, 0), 300L);
    }

    @Override
    public void onReportFail(String errmsg) {
        if (!TextUtils.isEmpty(errmsg)) {
            TipTool.onCreateToastDialog(AppRuntime.getInstance().getContext(), errmsg);
        } else {
            TipTool.onCreateToastDialog(AppRuntime.getInstance().getContext(),
                    JarUtils.getResources().getString(R.string.nsdk_string_ugc_report_fail));
        }
    }

    private void showResultTip(JSONObject data) {
        String tip = null;
        String title = null;
        try {
            if (data != null) {
                tip = data.optString("tips");
                title = data.optString("title");
                // This applies only to resultType 4. For example, tips "A" and title "B" show "B",
                // while an empty title makes tip empty, so the default success string is used
                // below.
                if (titleFirst && resultType == 4) {
                    tip = title;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(tip)) {
            tip = JarUtils.getResources().getString(R.string.nsdk_string_ugc_report_success);
        }
        if (TextUtils.isEmpty(title)) {
            title = ResourceHelper.getString(R.string.nsdk_string_rg_common_notification_report_success_maintitle);
        }
        // Type 2 shows nothing unless route guidance is active; it first returns the guidance
        // state machine to the last stored 2D or 3D map state and then posts the notification.
        // Type 3 toasts the title, and every other type, including 0, 1, 4 and 5, toasts the tip.
        if (resultType == 2) {
            // 简化页 [图标+success+图标下方文案]
            if (InterfaceCenter.getInstance().getRouteGuide().isInRouteGuide()) {
                RouteGuideFSM.getInstance().run(RouteGuideFSM.getInstance().getLastestMap2DOr3DStateFromLocal());
                NotificationController.getInstance().showNotification(tip, title, R.drawable.nsdk_notification_success);
            }
        } else if (resultType == 3) {
            // 通知栏 title

            TipTool.onCreateToastDialog(AppRuntime.getInstance().getContext(), title);
        } else {
            //吐司 tips
            TipTool.onCreateToastDialog(AppRuntime.getInstance().getContext(), tip);
        }
    }
}
