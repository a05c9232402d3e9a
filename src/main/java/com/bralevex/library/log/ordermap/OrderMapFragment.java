/*
 * Creates order map screens and defines their contract. createByTag returns the map fragment for
 * its one known tag and null for any other, and subclasses receive order data through
 * setOrderDetail.
 */
package com.bralevex.library.log.ordermap;

import com.dorrenor.module.basecommon.response.order.OrderDetail;
import com.bralevex.library.baselibrary.base.BaseFragment;

public abstract class OrderMapFragment extends BaseFragment {

    public static OrderMapFragment createByTag(String tag) {
        if ("OrderBDMapFragment".equals(tag)) {
            return BaiduOrderMapFragment.newInstance();
        }
        return null;
    }

    public abstract void setOrderDetail(OrderDetail order);
}
