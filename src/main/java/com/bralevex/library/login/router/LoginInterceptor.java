/*
 * ARouter interceptor that decides, for each target path, whether navigation goes on or is
 * redirected, based on whether the cached session holds a token. Open pages pass straight through.
 * Login pages send users who already have a token to the home page. Every other path sends users
 * without a token to the mobile login page. A redirect starts a new navigation and then interrupts
 * the original one with a null cause, so the requested page never opens. Each branch checks for a
 * null callback before using it.
 */
package com.bralevex.library.login.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.alibaba.android.arouter.launcher.ARouter;

@Interceptor(priority = 1)
public final class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // A null postcard or path becomes the empty string, which no case matches, so it takes the
        // token check in the default branch.
        String path = postcard != null ? postcard.getPath() : null;
        // Paths not listed here require a logged-in user
        switch (path != null ? path : "") {
            case "/login/permission":
            case "/app/webview":
            case "/login/register":
                if (callback != null) {
                    callback.onContinue(postcard);
                }
                return;
            // The code page is open without a token only when the IS_UPDATE_MOBILE extra is true;
            // without that flag it is handled like the other login pages.
            case "/login/code":
                if (postcard.getExtras().getBoolean("IS_UPDATE_MOBILE", false)) {
                    if (callback != null) {
                        callback.onContinue(postcard);
                    }
                } else {
                    gotoLogin(callback, postcard);
                }
                return;
            case "/login/mobile":
                gotoLogin(callback, postcard);
                return;
            default:
                // Redirecting before interrupting means the user lands on login instead of on
                // nothing.
                if (!CacheModel.Companion.getInstance().hasToken()) {
                    ARouter.getInstance().build("/login/mobile").navigation();
                    if (callback != null) {
                        callback.onInterrupt(null);
                    }
                } else {
                    if (callback != null) {
                        callback.onContinue(postcard);
                    }
                }
        }
    }

    // Logged-in users skip the login pages and go to the home page
    private final void gotoLogin(InterceptorCallback callback, Postcard postcard) {
        // With a token the login page is skipped: home opens and the login route is dropped;
        // without one the login page itself proceeds.
        if (CacheModel.Companion.getInstance().hasToken()) {
            ARouter.getInstance().build("/app/home").navigation();
            if (callback != null) {
                callback.onInterrupt(null);
            }
        } else {
            if (callback != null) {
                callback.onContinue(postcard);
            }
        }
    }
}
