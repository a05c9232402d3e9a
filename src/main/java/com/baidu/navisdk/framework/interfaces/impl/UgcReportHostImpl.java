/*
 * Builds and hosts the in-navigation UGC report panel. The constructor creates a ReportMainView
 * and a ReportMainController, links them both ways, and gives the controller an inner listener
 * that forwards to the caller's ReportMainCallback. Lifecycle, show and hide, key and submit calls
 * forward to the controller only while it is non-null. onReattach swaps in a new view for a new
 * Activity and parent while keeping the same controller and its data.
 */
package com.baidu.navisdk.framework.interfaces.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.baidu.navisdk.framework.interfaces.UgcReportHost;
import com.baidu.navisdk.module.ugc.dialog.UgcDialogManager;
import com.baidu.navisdk.module.ugc.replenishdetails.ReplenishDetails;
import com.baidu.navisdk.module.ugc.report.data.datarepository.ReportDataRepository;
import com.baidu.navisdk.module.ugc.report.data.datastatus.ReportStatus;
import com.baidu.navisdk.module.ugc.report.ui.innavi.main.ReportMainController;
import com.baidu.navisdk.module.ugc.report.ui.innavi.main.ReportMainView;
import com.baidu.navisdk.module.ugc.report.ui.innavi.verifyevent.VerifyEventData;

/** UGC 上报宿主实现。 */
public class UgcReportHostImpl implements UgcReportHost {
    /**
     * Reads the listener field on each call rather than at creation, so the null check also covers
     * a null callback; a() answers 0 without one.
     */
    private ReportMainController.ReportMainListener mainListener = new ReportMainController.ReportMainListener() {
        @Override
        public void a(boolean isExpanded) {
            if (UgcReportHostImpl.this.listener != null) {
                UgcReportHostImpl.this.listener.a(isExpanded);
            }
        }

        @Override
        public int a() {
            return UgcReportHostImpl.this.listener != null ? UgcReportHostImpl.this.listener.a() : 0;
        }
    };
    /**
     * Caller callback; may be null.
     */
    private UgcReportHostImpl.ReportMainCallback listener;
    /**
     * Replaced on every onReattach; the controller is updated to point at the new instance.
     */
    private ReportMainView mainView;
    private ReportMainController mainController;

    /**
     * The view must exist before the controller, which takes it as an argument; the view is then
     * pointed back at the controller, and the extra repository is set last on the finished
     * controller.
     */
    public UgcReportHostImpl(Activity activity, UgcReportHostImpl.ReportMainCallback listener, int initType, int reportType, ViewGroup parentView, ReportDataRepository dataRepository, boolean isLand, ReportDataRepository extraRepository) {
        this.listener = listener;
        this.mainView = new ReportMainView(activity, initType, parentView);
        this.mainController = new ReportMainController(this.mainView, dataRepository, this.mainListener, reportType, isLand);
        this.mainView.a(this.mainController);
        this.mainController.a(extraRepository);
    }

    @Override
    public void onPause() {
        if (this.mainController != null) {
            this.mainController.k();
        }
    }

    @Override
    public boolean isBackHandled() {
        // Returns false when there is no controller; isShowing below follows the same rule.
        return this.mainController != null ? this.mainController.j() : false;
    }

    @Override
    public boolean isShowing() {
        return this.mainController != null ? this.mainController.n() : false;
    }

    @Override
    public void onShow() {
        if (this.mainController != null) {
            this.mainController.i();
        }
    }

    @Override
    public void onHide() {
        if (this.mainController != null) {
            this.mainController.p();
        }
    }

    @Override
    public void onDestroy() {
        // Goes through UgcDialogManager's accessor instead of the controller, so it runs even when
        // mainController is null.
        UgcDialogManager.a().b();
    }

    @Override
    public boolean handleKey(int keyCode) {
        return this.mainController != null && this.mainController.b(keyCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.mainController != null) {
            this.mainController.a(requestCode, resultCode, data);
        }
    }

    @Override
    public void onReattach(Activity activity, int initType, ViewGroup parentView) {
        // Calls h() on the old view before it is replaced.
        if (this.mainView != null) {
            this.mainView.h();
        }

        // The new view is built for the new Activity, initType and parent, then linked to the
        // controller both ways as in the constructor.
        this.mainView = new ReportMainView(activity, initType, parentView);
        if (this.mainController != null) {
            this.mainController.a(this.mainView);
        }

        this.mainView.a(this.mainController);
        // Skipped when parentView is null, although the view and controller are still re-linked
        // above; otherwise the controller gets initType and the new view's d() result.
        if (parentView != null && this.mainController != null) {
            this.mainController.a(initType, this.mainView.d());
        }

    }

    @Override
    public void submitVerifyEvent(String eventId, int eventType, int confidence, String address, String contributionRatio) {
        if (this.mainController != null) {
            // Arguments go into VerifyEventData in the order eventId, eventType, address,
            // confidence, contributionRatio, and the call below always passes false.
            VerifyEventData verifyEventData = new VerifyEventData(eventId, eventType, address, confidence, contributionRatio);
            this.mainController.a(verifyEventData, false);
        }
    }

    @Override
    public void submitReport(String subTypeName, Object reportStatus) {
        // Anything that is not a ReportStatus, null included, is ignored; false and 3 are passed
        // as fixed arguments.
        if (this.mainController != null && reportStatus instanceof ReportStatus) {
            this.mainController.a(subTypeName, (ReportStatus)reportStatus, false, 3);
        }

    }

    @Override
    public void setReplenishDetails(Object replenishDetails) {
        if (this.mainController != null) {
            // Casts straight to ReplenishDetails, so callers must pass that type or null.
            this.mainController.a((ReplenishDetails)replenishDetails);
        }

    }

    @Override
    public void submitReportWithFlag(String subTypeName, Object reportStatus, boolean isQuickReport) {
        // Accepted cases are any ReportStatus, or null when isQuickReport is true; for example,
        // (name, null, false) is dropped while (name, null, true) reaches the controller, and
        // reportStatus is passed on uncast.
        if (this.mainController != null && (reportStatus instanceof ReportStatus || isQuickReport && reportStatus == null)) {
            this.mainController.a(subTypeName, reportStatus, isQuickReport);
        }

    }

    /**
     * Only a(boolean) must be implemented; a() defaults to 0, the same value the inner listener
     * returns when no callback is set.
     */
    public abstract static class ReportMainCallback {
        public ReportMainCallback() {
        }

        public abstract void a(boolean isExpanded);

        public int a() {
            return 0;
        }
    }
}
