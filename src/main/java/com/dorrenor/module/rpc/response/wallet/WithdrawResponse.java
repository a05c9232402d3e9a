package com.dorrenor.module.rpc.response.wallet;

import com.meituan.robust.ChangeQuickRedirect;

import g.j.b.g_2;

import java.io.Serializable;

/**
 * This carries only withdrawNo, which stays null until set.
 */
public class WithdrawResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @g_2(name = ("withdrawNo"))
    public String withdrawNo;

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }
}
