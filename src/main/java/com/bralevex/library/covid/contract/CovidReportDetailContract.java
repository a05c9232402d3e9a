/*
 * Callbacks that a report detail screen implements to receive the loaded report data or an error
 * message.
 */
package com.bralevex.library.covid.contract;

import com.bralevex.library.covid.entity.CovidReportEditRequestBean;

public interface CovidReportDetailContract {
    interface View {

        void queryDetailSuccess(CovidReportEditRequestBean data);

        void queryDetailError(String msg);
    }
}
