/*
 * Carries the details of one withdrawal, decoded by Moshi from JSON keys identical to the field
 * names. Every field is a String, including funds and the three time values, so no number or date
 * parsing happens here. Getters and setters only read and write the fields, with no checks or
 * conversion. A key absent from the JSON leaves its field null, so callers displaying these values
 * must handle null.
 */
package com.dorrenor.module.basecommon.response.wallet;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class WithdrawInfos implements Serializable {
    @Json(name = "withdrawNo")
    private String withdrawNo;
    @Json(name = "funds")
    private String funds;
    /**
     * withdrawStatus and withdrawStatusShow are decoded independently, and nothing here keeps them
     * consistent with each other.
     */
    @Json(name = "withdrawStatus")
    private String withdrawStatus;
    /**
     * withdrawTime, arrivalTime and applyTime are three separate raw strings. None is derived from
     * another, and any of them may be null or empty if the server omits it.
     */
    @Json(name = "withdrawTime")
    private String withdrawTime;
    @Json(name = "arrivalTime")
    private String arrivalTime;
    @Json(name = "applyTime")
    private String applyTime;
    @Json(name = "withdrawStatusShow")
    private String withdrawStatusShow;
    @Json(name = "driverNo")
    private String driverNo;
    @Json(name = "bankName")
    private String bankName;
    @Json(name = "withdrawTypeShow")
    private String withdrawTypeShow;
    /**
     * withdrawAccount and bankName arrive as separate keys, and this class does not combine them.
     */
    @Json(name = "withdrawAccount")
    private String withdrawAccount;
    @Json(name = "remark")
    private String remark;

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

    public String getWithdrawTypeShow() {
        return withdrawTypeShow;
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

    public void setWithdrawTypeShow(String withdrawTypeShow) {
        this.withdrawTypeShow = withdrawTypeShow;
    }
}
