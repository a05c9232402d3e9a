package com.bralevex.library.appupdate.http;

import com.bralevex.library.appupdate.http.response.UpgradeResponse;
import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.log.http.GET;
import com.bralevex.library.log.http.Query;

import io.reactivex.q;

public interface UpdateApi {
    /**
     * 检测更新
     */
    @GET("v1/appupgrade")
    q<HttpResult<UpgradeResponse>> checkUpdate(@Query("type") String type);
}
