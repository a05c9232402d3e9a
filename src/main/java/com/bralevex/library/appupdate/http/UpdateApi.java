/*
 * Retrofit declaration of the update check: a GET to v1/appupgrade with the type as a query
 * parameter, returning an RxJava Single of an HttpResult-wrapped UpgradeResponse.
 */
package com.bralevex.library.appupdate.http;

import com.bralevex.library.appupdate.http.response.UpgradeResponse;
import com.bralevex.library.baselibrary.http.HttpResult;
import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface UpdateApi {
    /**
     * 检测更新
     */
    @GET("v1/appupgrade")
    Single<HttpResult<UpgradeResponse>> checkUpdate(@Query("type") String type);
}
