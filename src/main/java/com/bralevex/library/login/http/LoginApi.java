package com.bralevex.library.login.http;

import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.log.http.Body;
import com.bralevex.library.log.http.Post;
import com.bralevex.library.login.entity.LoginDTO;

import io.reactivex.q;

import okhttp3.d0;

/**
 * Each call posts one request body and wraps the reply in HttpResult. The code and mobile-update
 * calls return no typed payload.
 */
public interface LoginApi {

    // 验证码登录
    @Post("v1/login/byCode")
    q<HttpResult<LoginDTO>> login(@Body d0 info);

    // 验证码接口
    @Post("v1/login/verify_code")
    q<HttpResult<Object>> verifyCode(@Body d0 info);

    // 修改手机号
    @Post("v1/updatePhone")
    q<HttpResult<Object>> updateMobile(@Body d0 info);
}
