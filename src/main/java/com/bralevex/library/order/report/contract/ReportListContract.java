package com.bralevex.library.order.report.contract;

import com.bralevex.library.order.report.entity.ReportListItemBean;

import java.util.List;

public interface ReportListContract {

    /**
     * A refresh replaces the list, a load appends the next page. showEmptyView is true for a
     * refresh, where the empty view takes the place of the list.
     */
    interface View {

        void queryReportListRefreshSuccess(List<ReportListItemBean> data, boolean isLastPage);

        void queryReportListLoadSuccess(List<ReportListItemBean> data, boolean isLastPage);

        void queryReportListError(String msg, boolean showEmptyView);

        void queryReportListEmpty(boolean showEmptyView);
    }
}
