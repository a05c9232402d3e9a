/*
 * A single-method callback that hands a BillDetail to whatever implements showBillDetail.
 */
package com.dorrenor.ordermodule.contract;

import com.dorrenor.module.basecommon.response.order.BillDetail;

public interface BillDetailCallback {

    void showBillDetail(BillDetail billDetail);

}
