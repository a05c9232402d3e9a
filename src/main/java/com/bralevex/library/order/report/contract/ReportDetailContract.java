/*
 * View callbacks for a detail query: the loaded ReportListItemBean on success, an error string on
 * failure.
 */
package com.bralevex.library.order.report.contract;

import com.bralevex.library.order.report.entity.ReportListItemBean;

public interface ReportDetailContract {

    interface View {

        void queryDetailSuccess(ReportListItemBean info);

        void queryDetailError(String error);
    }
}
