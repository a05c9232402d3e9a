/*
 * Carries only the withdrawal number returned for a withdrawal, read by Moshi from the withdrawNo
 * key and left null if that key is missing.
 */
package com.dorrenor.module.rpc.response.wallet;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class WithdrawResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Json(name = ("withdrawNo"))
    public String withdrawNo;

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }
}
