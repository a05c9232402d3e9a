/*
 * Callbacks through which a status screen receives the loaded health status or an error message.
 */
package com.bralevex.library.covid.contract;

import com.bralevex.library.covid.entity.HealthStatusBean;

public interface CovidReportStatusContract {
    interface View {

        void queryStatusSuccess(HealthStatusBean resBean);

        void queryStatusError(String msg);
    }
}
