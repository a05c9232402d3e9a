/*
 * Lazily builds one Retrofit OssApi from the shared base builder and caches it in a static field
 * that all callers share; getApi returns null until createOssApi or setApi has run.
 */
package com.bralevex.library.baselibrary.oss;

import com.bralevex.library.http.base.VenusHttpClientHelper;

public final class ApiManager {
  public static final ApiManager INSTANCE = new ApiManager();

  private static OssApi api;

  private ApiManager() {
  }

  public final OssApi createOssApi(){
    if (api == null){
      api = VenusHttpClientHelper.Companion.getInstance()
          .getBaseBuilder()
          .build()
          .create(OssApi.class);
    }
    return api;
  }

  public final OssApi getApi() {
    return api;
  }

  public final void setApi(OssApi api) {
    ApiManager.api = api;
  }
}
