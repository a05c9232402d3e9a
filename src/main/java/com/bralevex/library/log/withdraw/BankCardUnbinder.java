/*
 * Sends the card unbind request through LxHttpUtil with the activity and passes the string reply
 * to the activity's onUnbindResult. Both failure kinds, HTTP errors and API exceptions, end in the
 * same toast through showError. The class keeps no state, so every call stands alone.
 */
package com.bralevex.library.log.withdraw;

import android.text.TextUtils;

import com.dorrenor.demo.personmodule.MyBankCardActivity;
import com.dorrenor.module.basecommon.SkioApi;
import com.bralevex.library.baselibrary.http.LxHttpUtil;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.dorrenor.module.common.utils.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class BankCardUnbinder {

    public static void unbindCard(MyBankCardActivity activity, SkioApi api) {
        LxHttpUtil.exec(api.unbind(), activity, true, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                activity.onUnbindResult(s);
                return null;
            }
        }, new Function1<VenusHttpError, Unit>() {
            @Override
            public Unit invoke(VenusHttpError venusHttpError) {
                showError(activity, venusHttpError.getMsg());
                return null;
            }
        }, new Function1<VenusApiException, Unit>() {
            @Override
            public Unit invoke(VenusApiException venusApiException) {
                showError(activity, venusApiException.getMsg());
                return null;
            }
        });
    }

    /**
     * Shows the error's own message, or a fixed connection-failure text when that message is null
     * or empty, so an empty message never reaches the toast.
     */
    private static void showError(MyBankCardActivity activity, String errorMsg) {
        ToastUtils.show(activity, TextUtils.isEmpty(errorMsg)? "连接失败，请检查网络连接":errorMsg);
    }
}
