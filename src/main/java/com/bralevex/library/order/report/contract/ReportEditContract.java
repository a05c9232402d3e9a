package com.bralevex.library.order.report.contract;

import com.bralevex.library.order.report.entity.ReportEditResponseBean;

public interface ReportEditContract {

    /**
     * The success callback gets the created report (its number); the failure callback gets only a
     * message string.
     */
    interface View {

        void editReportSuccess(ReportEditResponseBean response);

        void editReportError(String message);
    }
}
