package com.bralevex.library.baselibrary.oss;

import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.baselibrary.oss.bean.StsResponse;
import com.bralevex.library.log.t6.e;

import io.reactivex.q;

public interface OssApi {

  /**
   * The response body is parsed into StsResponse wrapped in HttpResult.
   */
  @e("v1/web/getSts")
  q<HttpResult<StsResponse>> sts();
}
