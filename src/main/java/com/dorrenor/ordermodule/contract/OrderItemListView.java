/*
 * Describes an order list view with separate calls to show and to append OrderItemBean lists, each
 * carrying a haveNext flag, plus refresh state and messages.
 */
package com.dorrenor.ordermodule.contract;

import com.dorrenor.module.basecommon.response.order.list.OrderItemBean;

import java.util.List;

public interface OrderItemListView {

    void showMessage(String message, boolean flag);


    void showOrderItems(List<OrderItemBean> list, boolean haveNext);

    void setRefreshing(boolean refreshing);

    void appendOrderItems(List<OrderItemBean> list, boolean haveNext);

}
