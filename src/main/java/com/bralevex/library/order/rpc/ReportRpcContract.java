/*
 * Declares the order report calls as Java methods taking Kotlin function types. Kotlin callers can
 * pass lambdas, and Java callers pass Function1 objects that return Unit.INSTANCE. The ? super
 * bounds also accept a callback written for a wider parameter type, such as one taking Any.
 */
package com.bralevex.library.order.rpc;

import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.bralevex.library.order.report.entity.ReportEditRequestBean;
import com.bralevex.library.order.report.entity.ReportEditResponseBean;
import com.bralevex.library.order.report.entity.ReportListBean;
import com.bralevex.library.order.report.entity.ReportListItemBean;
import com.bralevex.library.order.report.entity.ReportReasonItemBean;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Order report calls. RpcManager runs each on the api method of the same name and argument types;
 * every call takes success, httpError and apiError callbacks after its arguments.
 */
public interface ReportRpcContract {

    void queryReportReasonList(Function1<? super List<ReportReasonItemBean>, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                               Function1<? super VenusApiException, Unit> apiError);

    /**
     * This is the only call with a typed request body; the others take a string map or nothing.
     */
    void createReport(ReportEditRequestBean requestBody, Function1<? super ReportEditResponseBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                      Function1<? super VenusApiException, Unit> apiError);

    /**
     * params: pageNum and pageSize.
     */
    void queryReportList(Map<String, String> params, Function1<? super ReportListBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                         Function1<? super VenusApiException, Unit> apiError);

    /**
     * Answers with a single ReportListItemBean, the same type as one record of the list call,
     * looked up by the string map.
     */
    void queryReportDetails(Map<String, String> params, Function1<? super ReportListItemBean, Unit> success, Function1<? super VenusHttpError, Unit> httpError,
                            Function1<? super VenusApiException, Unit> apiError);
}
