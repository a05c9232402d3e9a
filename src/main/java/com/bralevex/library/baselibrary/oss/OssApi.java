/*
 * Retrofit GET of v1/web/getSts that emits once the wrapped STS credential response.
 */
package com.bralevex.library.baselibrary.oss;

import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.baselibrary.oss.bean.StsResponse;
import retrofit2.http.GET;

import io.reactivex.Single;

public interface OssApi {

  @GET("v1/web/getSts")
  Single<HttpResult<StsResponse>> sts();
}
