/*
 * Fetches the wallet account through LxHttpUtil and passes the AccountReal to the activity's
 * showAccount, while either failure kind becomes a toast. A static helper builds the short
 * card-tail label from an account and needs no presenter instance.
 */
package com.bralevex.library.log.withdraw;

import android.content.Context;
import android.text.TextUtils;

import com.dorrenor.demo.personmodule.WalletHomeActivity;
import com.dorrenor.module.basecommon.SkioApi;
import com.dorrenor.module.basecommon.response.wallet.AccountReal;
import com.bralevex.library.baselibrary.http.LxHttpUtil;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.dorrenor.module.common.utils.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class WalletHomePresenter {

    private SkioApi api;

    public WalletHomePresenter(SkioApi api) {
        this.api = api;
    }

    public void loadAccount(WalletHomeActivity activity) {
        LxHttpUtil.exec(api.accountsReal(), activity,true,new Function1<AccountReal, Unit>() {
            @Override
            public Unit invoke(AccountReal accountReal) {
                activity.showAccount(accountReal);
                return null;
            }
        },new Function1<VenusHttpError, Unit>() {
            @Override
            public Unit invoke(VenusHttpError venusHttpError) {
                showError(activity, venusHttpError.getMsg());
                return null;
            }
        },new Function1<VenusApiException, Unit>() {
            @Override
            public Unit invoke(VenusApiException venusApiException) {
                showError(activity, venusApiException.getMsg());
                return null;
            }
        });
    }

    /**
     * Uses the same fallback rule as the other presenters: a null or empty message is replaced by
     * a fixed connection-failure text.
     */
    private void showError(Context context, String msg) {
        ToastUtils.show(context,TextUtils.isEmpty(msg)?"连接失败，请检查网络连接":msg);
    }

    /**
     * Returns an empty string for a null account, or for a card number that is empty or shorter
     * than four characters. Otherwise it returns a fixed prefix followed by the last four
     * characters; for example, 12345678 gives the prefix followed by 5678.
     */
    public static String formatCardTail(AccountReal accountReal) {
        if (accountReal == null) return "";
        String bankCardNo = accountReal.getBankCardNo();
        if (TextUtils.isEmpty(bankCardNo) || bankCardNo.length() < 4) {
            return "";
        } else {
            bankCardNo = bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length());
            return "尾号"+bankCardNo;
        }
    }
}
