/*
 * Models one page of withdrawal results: a list of WithdrawListItem entries plus the paging
 * counters total, pages, pageNum and pageSize. Moshi fills all of them from keys with the same
 * names. The counters stay strings, so a caller comparing pageNum with pages to decide whether
 * more pages remain must parse them first.
 */
package com.dorrenor.module.basecommon.response.wallet;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class WithdrawListResponse implements Serializable {
    /**
     * getList returns this same list object, so a caller's changes are seen through this response.
     * The field is null when the JSON has no list key.
     */
    @Json(name = "list")
    private List<WithdrawListItem> list;
    @Json(name = "total")
    private String total;
    @Json(name = "pages")
    private String pages;
    @Json(name = "pageNum")
    private String pageNum;
    @Json(name = "pageSize")
    private String pageSize;


    public String getPageNum() {
        return pageNum;
    }

    public String getPages() {
        return pages;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTotal() {
        return total;
    }

    public List<WithdrawListItem> getList() {
        return list;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setList(List<WithdrawListItem> list) {
        this.list = list;
    }


    /**
     * Static nested, so Moshi can build it without an enclosing instance. It must stay
     * Serializable because serializing the outer class also serializes each element of its list.
     */
    public static class WithdrawListItem implements Serializable{
        @Json(name = "funds")
        private String funds;
        @Json(name = "status")
        private String status;
        @Json(name = "statusShow")
        private String statusShow;
        @Json(name = "withdrawNo")
        private String withdrawNo;
        @Json(name = "withdrawTime")
        private String withdrawTime;

        public String getFunds() {
            return funds;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusShow() {
            return statusShow;
        }

        public String getWithdrawNo() {
            return withdrawNo;
        }

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public void setFunds(String funds) {
            this.funds = funds;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusShow(String statusShow) {
            this.statusShow = statusShow;
        }

        public void setWithdrawNo(String withdrawNo) {
            this.withdrawNo = withdrawNo;
        }

        public void setWithdrawTime(String withdrawTime) {
            this.withdrawTime = withdrawTime;
        }
    }
}
