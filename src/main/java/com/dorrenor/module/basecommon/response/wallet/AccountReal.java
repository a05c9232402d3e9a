/*
 * Holds one account record decoded by Moshi, where each @Json key matches its field name, plus a
 * derived check of whether a bank account is bound. Every value, amounts included, stays a String,
 * so callers do any parsing or arithmetic. Setters allow filling or adjusting the object by hand,
 * and Serializable lets it be stored or passed with Java serialization.
 */
package com.dorrenor.module.basecommon.response.wallet;

import android.text.TextUtils;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class AccountReal implements Serializable {
    @Json(name = "bankCardNo")
    private String bankCardNo;
    @Json(name = "bankName")
    private String bankName;
    @Json(name = "bankCode")
    private String bankCode;
    @Json(name = "amount")
    private String amount;
    @Json(name = "freeze")
    private String freeze;
    @Json(name = "canDraw")
    private String canDraw;
    @Json(name = "frozenAmount")
    private String frozenAmount;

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

    public String getFrozenAmount() {
        return frozenAmount;
    }

    /**
     * True only when both card number and bank name are non-empty. TextUtils.isEmpty treats null
     * and "" alike, so a record with a card number but a null bank name counts as unbound.
     * bankCode plays no part in the check.
     */
    public boolean isBindAccount(){
        return !TextUtils.isEmpty(bankCardNo) && !TextUtils.isEmpty(bankName);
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

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
