/*
 * UI of the report result screen: render it from a ReportFinish, or show an error with a trace id
 * and a click callback.
 */
package com.bralevex.library.covid.contract;

import com.bralevex.library.covid.entity.ReportFinish;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CovidReportSuccessView {

    /**
     * 渲染UI
     */
    void renderView(ReportFinish finish);

    /**
     * 显示异常UI
     */
    void onError(String traceId, Function0<Unit> onClickListener);
}
