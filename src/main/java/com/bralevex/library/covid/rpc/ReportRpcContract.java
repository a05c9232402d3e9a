/*
 * Callback-based remote calls for health reports. Each method takes its request input, if it has
 * any, and three functions: one receives the parsed result, one an HTTP error as VenusHttpError,
 * and one an API error as VenusApiException. Results come back through these functions rather than
 * as return values, so a caller must supply a handler for all three paths.
 */
package com.bralevex.library.covid.rpc;

import com.bralevex.library.covid.entity.CovidReportCheckFaceBean;
import com.bralevex.library.covid.entity.CovidReportEditRequestBean;
import com.bralevex.library.covid.entity.CovidReportEditResponseBean;
import com.bralevex.library.covid.entity.HealthCountBean;
import com.bralevex.library.covid.entity.HealthReportRuleBean;
import com.bralevex.library.covid.entity.HealthStatusBean;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ReportRpcContract {

    /**
     * Takes no request input; success receives a HealthCountBean.
     */
    void queryHealthComplainCount(Function1<? super HealthCountBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                                  Function1<? super VenusApiException, Unit> apiError);

    /**
     * Query parameters are passed as a map of strings; success receives a HealthStatusBean.
     */
    void queryHealthStatus(Map<String, String> params, Function1<? super HealthStatusBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                           Function1<? super VenusApiException, Unit> apiError);

    /**
     * This method and queryBeforeReportDetail both deliver a CovidReportEditRequestBean, the same
     * type that createReport sends, so a loaded report has the same shape as one being submitted.
     */
    void queryReportDetail(Map<String, String> params, Function1<? super CovidReportEditRequestBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                           Function1<? super VenusApiException, Unit> apiError);

    /**
     * Takes no request input; success receives the rules as a HealthReportRuleBean.
     */
    void queryHealthReportRule(Function1<? super HealthReportRuleBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                               Function1<? super VenusApiException, Unit> apiError);

    /**
     * Face check parameters are passed as a map of strings; success receives a
     * CovidReportCheckFaceBean.
     */
    void checkFace(Map<String, String> params, Function1<? super CovidReportCheckFaceBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                   Function1<? super VenusApiException, Unit> apiError);

    void queryBeforeReportDetail(Map<String, String> params, Function1<? super CovidReportEditRequestBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                                 Function1<? super VenusApiException, Unit> apiError);

    /**
     * Unlike the other calls, the input here is a typed bean rather than a map of strings; success
     * receives a CovidReportEditResponseBean.
     */
    void createReport(CovidReportEditRequestBean bean, Function1<? super CovidReportEditResponseBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                      Function1<? super VenusApiException, Unit> apiError);
}
