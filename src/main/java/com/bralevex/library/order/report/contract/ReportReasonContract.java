package com.bralevex.library.order.report.contract;

import com.bralevex.library.order.report.entity.ReportReasonItemBean;

import java.util.List;

public interface ReportReasonContract {

    interface View {

        void queryReasonListSuccess(List<ReportReasonItemBean> data);

        void queryReasonListError(String msg);

        void queryReasonListEmpty();
    }
}
