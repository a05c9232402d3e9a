package com.bralevex.library.recoder.http;

import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.log.t6.a;
import com.bralevex.library.log.t6.l;
import com.bralevex.library.log.t6.p;

import io.reactivex.q;

import okhttp3.d0;

/**
 * Endpoint for reporting a screen recording; orderNo fills the path segment, the body goes as is.
 */
public interface ReportApi {

    // 录屏上报
    @l("v1/orders/{orderNo}/tape")
    q<HttpResult<String>> reportUrl(
        @p("orderNo") String orderNo,
        @a d0 reportBody);

}
