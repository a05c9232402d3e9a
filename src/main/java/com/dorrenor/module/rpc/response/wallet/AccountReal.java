/*
 * Holds wallet account details as Moshi decodes them: amount, bank card number, bank code and
 * name, and the canDraw, freeze and frozenAmount strings. isBindAccount is the one method with
 * logic, reporting whether card details are present; its first step lets a Robust hot patch
 * replace its result.
 */
package com.dorrenor.module.rpc.response.wallet;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class AccountReal implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 金额
     */
    @Json(name = ("amount"))
    public String amount;
    /**
     * 银行卡号
     */
    @Json(name = ("bankCardNo"))
    public String bankCardNo;
    /**
     * 银行代号
     */
    @Json(name = ("bankCode"))
    public String bankCode;
    /**
     * 所属银行名称
     */
    @Json(name = ("bankName"))
    public String bankName;

    /**
     * canDraw, freeze and frozenAmount are three separate keys kept as raw strings, and no method
     * here reads them.
     */
    @Json(name = ("canDraw"))
    public String canDraw;

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    @Json(name = ("frozenAmount"))
    public String frozenAmount;


    @Json(name = ("freeze"))
    public String freeze;

    public String getAmount() {
        return amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCanDraw() {
        return canDraw;
    }

    public String getFreeze() {
        return freeze;
    }

    /**
     * 判断银行号信息是否被填写
     */
    public boolean isBindAccount() {
        // hot-patch redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 2425, new Class[0], boolean.class);
        // When a patch is installed for this method, its result replaces the check below entirely.
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Only card number and bank name are checked, not bankCode; TextUtils.isEmpty treats null
        // and "" alike, so a null card number gives false, while a bank name of a single space
        // counts as filled.
        if (TextUtils.isEmpty(bankCardNo)
                || TextUtils.isEmpty(bankName)) {//银行号码
            return false;
        }

        return true;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCanDraw(String canDraw) {
        this.canDraw = canDraw;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }
}
