/*
 * ARouter provider contract: implementations build and return a Dialog for the given Activity and
 * OrderEntity.
 */
package com.dorrenor.module.basecommon.service;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dorrenor.module.basecommon.response.order.OrderEntity;

public interface IOrderService extends IProvider {
    Dialog createOrderDialog(Activity activity, OrderEntity orderEntity);
}
