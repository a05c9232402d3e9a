/*
 * Fetches an order's bill detail and retries after any failure or empty response, waiting one
 * second on the main handler between tries. After the attempt limit it shows a blocking dialog and
 * stops. fetchBillDetail and retryFetchBillDetail call each other through that delayed post. The
 * static retryCount is the only state carried from one attempt to the next.
 */
package com.bralevex.library.log.orderpresenter;

import android.text.TextUtils;

import com.dorrenor.module.basecommon.SkioApi;
import com.dorrenor.module.basecommon.response.order.BillDetail;
import com.dorrenor.widget.dialog.loading.SkioAlertDialog;
import com.bralevex.library.baselibrary.base.BaseActivity;
import com.bralevex.library.baselibrary.cache.CommonCacheModel;
import com.bralevex.library.baselibrary.http.LxHttpUtil;
import com.bralevex.library.log.LogUtil;
import com.dorrenor.ordermodule.contract.BillDetailCallback;
import com.bralevex.library.log.ui.MainHandler;
import com.bralevex.library.util.app.AppHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BillDetailLoader {
    /**
     * Shared by every order and every caller rather than kept per order number. It counts requests
     * since the last success or give-up, and only those two events reset it.
     */
    static int retryCount = 0;

    public static void fetchBillDetail(final String orderNumber, final BillDetailCallback callback, final SkioApi biApi) {
        LogUtil.i("OrderSendBillPresenter", "getBillDetail.count:", retryCount);
        if (TextUtils.isEmpty(orderNumber)) {
            return;
        }

        if (callback == null) {
            return;
        }

        // Checked before the increment. With the counter at 0, the first call sends request 1, so
        // six failed requests raise it to 6 and the seventh call shows the dialog instead of
        // sending. Resetting first lets a later call start again from zero.
        if (retryCount >= 6) {
            retryCount = 0;
            SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(callback.getActivity());
            builder.setMessage("行程状态异常，请联系客服关单");
            builder.setSingleButton();
            builder.setCancelable(false);
            builder.setPositiveText("联系客服");
            builder.setPositiveClickListener(new SkioAlertDialog.PositiveClickListener() {
                @Override
                public void onClick(String value, SkioAlertDialog dialog) {
                    // Dials the support number from the common config, then finishes the activity
                    // returned by the callback, which is cast to BaseActivity.
                    AppHelper.callPage(callback.getActivity(), CommonCacheModel.getInstance().getCommonConfig().getSupportPhone());
                    ((BaseActivity) callback.getActivity()).finish();
                }
            });
            builder.create().show();
            return;
        }

        retryCount++;

        LxHttpUtil.exec(biApi.getBillDetail (orderNumber), null, false, new Function1<BillDetail, Unit>() {
                    @Override
                    public Unit invoke(BillDetail data) {
                        // A null body counts as a failure and takes the same delayed retry as the
                        // HTTP-error and API-error callbacks.
                        if (data != null) {
                            retryCount = 0;
                            callback.onBillDetailLoaded(data);
                        } else {
                            retryFetchBillDetail(orderNumber, callback, biApi);
                        }
                        return null;
                    }
                }, err -> {
                    retryFetchBillDetail(orderNumber, callback, biApi);
                    return null;
                }, err -> {
                    retryFetchBillDetail(orderNumber, callback, biApi);
                    return null;
                }
        );

    }

    private static void retryFetchBillDetail(String orderNumber, BillDetailCallback callback, SkioApi biApi) {
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchBillDetail(orderNumber, callback, biApi);

            }
        }, 1000L);
    }


}
