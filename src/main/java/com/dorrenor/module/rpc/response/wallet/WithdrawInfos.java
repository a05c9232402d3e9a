/*
 * Holds one withdrawal record as Moshi decodes it: apply, arrival and withdraw times, bank name
 * and withdrawAccount, driverNo, the amount in funds, a remark, withdrawNo, and status and type
 * display strings. Every value is a string passed through unchanged by its getter and setter, so a
 * missing key leaves null and a JSON number comes in as its text.
 */
package com.dorrenor.module.rpc.response.wallet;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class WithdrawInfos  implements Serializable{
    /**
     * Static, so Moshi and Java serialization both skip it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Json(name =  ("applyTime"))
    public String applyTime;
    @Json(name =  ("arrivalTime"))
    public String arrivalTime;
    @Json(name =  ("bankName"))
    public String bankName;
    @Json(name =  ("driverNo"))
    public String driverNo;
    /**
     * The amount is kept as text; code that totals records must parse each value and handle null
     * for a missing key.
     */
    @Json(name =  ("funds"))
    public String funds;
    @Json(name =  ("remark"))
    public String remark;
    @Json(name =  ("withdrawAccount"))
    public String withdrawAccount;
    @Json(name =  ("withdrawNo"))
    public String withdrawNo;
    /**
     * withdrawStatus and withdrawStatusShow are two separate keys; nothing here derives the
     * display text from the status, so both must come in the JSON.
     */
    @Json(name =  ("withdrawStatus"))
    public String withdrawStatus;
    @Json(name =  ("withdrawStatusShow"))
    public String withdrawStatusShow;
    @Json(name =  ("withdrawTime"))
    public String withdrawTime;

    public String getWithdrawTypeShow() {
        return withdrawTypeShow;
    }

    public void setWithdrawTypeShow(String withdrawTypeShow) {
        this.withdrawTypeShow = withdrawTypeShow;
    }

    @Json(name =  ("withdrawTypeShow"))
    public String withdrawTypeShow;



    public String getApplyTime() {
        return applyTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public String getFunds() {
        return funds;
    }

    public String getRemark() {
        return remark;
    }

    public String getWithdrawAccount() {
        return withdrawAccount;
    }

    public String getWithdrawNo() {
        return withdrawNo;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public String getWithdrawStatusShow() {
        return withdrawStatusShow;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public void setWithdrawNo(String withdrawNo) {
        this.withdrawNo = withdrawNo;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public void setWithdrawStatusShow(String withdrawStatusShow) {
        this.withdrawStatusShow = withdrawStatusShow;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }
}
