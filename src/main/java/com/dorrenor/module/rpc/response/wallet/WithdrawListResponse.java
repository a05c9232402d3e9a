/*
 * Holds one page of a withdrawal list: the items plus page number, page size, page count and
 * total, all paging values as strings. Moshi builds the list of WithdrawListItem from the JSON
 * array under list, and each item is a short summary with funds, status, status text, withdrawNo
 * and time.
 */
package com.dorrenor.module.rpc.response.wallet;

import com.meituan.robust.ChangeQuickRedirect;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class WithdrawListResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when the key is absent and empty for an empty array, so callers must check both; the
     * getter returns this same list, not a copy.
     */
    @Json(name = "list")
    public List<WithdrawListItem> list;
    /**
     * Paging values are strings, so comparing pageNum with pages to decide whether more pages
     * remain needs parsing first; compared as text, "10" sorts before "9".
     */
    @Json(name = "pageNum")
    public String pageNum;
    @Json(name = "pageSize")
    public String pageSize;
    @Json(name = "pages")
    public String pages;
    @Json(name = "total")
    public String total;

    public List<WithdrawListItem> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<WithdrawListItem> list) {
        this.list = list;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Uses status and statusShow where WithdrawInfos uses withdrawStatus and withdrawStatusShow,
     * so the two types don't share a JSON shape.
     */
    public static class WithdrawListItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Json(name = "funds")
        public String funds;
        @Json(name = "status")
        public String status;
        @Json(name = "statusShow")
        public String statusShow;
        @Json(name = "withdrawNo")
        public String withdrawNo;
        @Json(name = "withdrawTime")
        public String withdrawTime;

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
