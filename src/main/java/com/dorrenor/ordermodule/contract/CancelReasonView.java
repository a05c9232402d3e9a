/*
 * A BaseView that has one method for showing an empty state and another for showing a list of
 * CancelReason entries.
 */
package com.dorrenor.ordermodule.contract;

import com.dorrenor.ordermodule.entity.CancelReason;
import com.bralevex.library.baselibrary.base.mvp.BaseView;

import java.util.List;

public interface CancelReasonView extends BaseView {

    void showEmptyReasons();

    void showCancelReasons(List<CancelReason> list);
}
