/*
 * Loads the details of one bill by its number and hands the Bill to the activity's showBill. HTTP
 * errors and API exceptions both end in the same toast. The presenter keeps only the API, and the
 * activity is passed in with each call, so one presenter can serve repeated loads.
 */
package com.bralevex.library.log.withdraw;

import android.content.Context;
import android.text.TextUtils;

import com.dorrenor.demo.personmodule.WalletDetailActivity;
import com.dorrenor.module.basecommon.SkioApi;
import com.dorrenor.module.basecommon.response.wallet.Bill;
import com.bralevex.library.baselibrary.http.LxHttpUtil;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;
import com.dorrenor.module.common.utils.ToastUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class WalletDetailPresenter {

    private SkioApi api;

    public WalletDetailPresenter(SkioApi api) {
        this.api = api;
    }

    /**
     * The bill number goes straight into the request, and the activity serves as the context for
     * LxHttpUtil and as the receiver of the result.
     */
    public void loadTransDetail(String billNo,WalletDetailActivity activity) {
        LxHttpUtil.exec(api.transNoDetail(billNo), activity,true,new Function1<Bill, Unit>() {
            @Override
            public Unit invoke(Bill bill) {
                activity.showBill(bill);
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
     * Falls back to a fixed connection-failure text when the message is null or empty, so an empty
     * message never reaches the toast.
     */
    private void showError(Context context, String msg) {
        ToastUtils.show(context,TextUtils.isEmpty(msg)?"连接失败，请检查网络连接":msg);
    }
}
