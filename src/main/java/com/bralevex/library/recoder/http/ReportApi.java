/*
 * Declares the Retrofit POST that sends a request body to an order's tape endpoint, with the order
 * number filled into the path, returned as a Single.
 */
package com.bralevex.library.recoder.http;

import com.bralevex.library.baselibrary.http.HttpResult;

import io.reactivex.Single;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReportApi {

    // 录屏上报
    @POST("v1/orders/{orderNo}/tape")
    Single<HttpResult<String>> reportUrl(
        @Path("orderNo") String orderNo,
        @Body RequestBody reportBody);

}
