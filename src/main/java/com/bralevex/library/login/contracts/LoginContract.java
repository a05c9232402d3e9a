/*
 * Declares the view callbacks a login screen gets for a failed code login, a changed mobile number
 * and a successful code step.
 */
package com.bralevex.library.login.contracts;

public interface LoginContract {

    interface View {

        // 验证码登录失败
        void verifyCodeLoginError();

        // 修改手机号成功
        void updateMobileSuccess();

        void showVerifyCodeSuccess();
    }
}
