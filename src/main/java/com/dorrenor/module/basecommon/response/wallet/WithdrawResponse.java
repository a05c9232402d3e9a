/*
 * Wraps the single withdrawNo value Moshi reads from a withdrawal reply, exposed through a plain
 * getter and setter.
 */
package com.dorrenor.module.basecommon.response.wallet;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class WithdrawResponse implements Serializable {
    @Json(name = "withdrawNo")
    private String withdrawNo;

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }
}
