/*
 * Retrofit service for the login endpoints. Each call posts a caller-built RequestBody and emits
 * one HttpResult, typed LoginDTO for code login and Object for the verify-code and phone-change
 * calls.
 */
package com.bralevex.library.login.http;

import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.login.entity.LoginDTO;

import io.reactivex.Single;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    // 验证码登录
    @POST("v1/login/byCode")
    Single<HttpResult<LoginDTO>> login(@Body RequestBody info);

    // 验证码接口
    @POST("v1/login/verify_code")
    Single<HttpResult<Object>> verifyCode(@Body RequestBody info);

    // 修改手机号
    @POST("v1/updatePhone")
    Single<HttpResult<Object>> updateMobile(@Body RequestBody info);
}
