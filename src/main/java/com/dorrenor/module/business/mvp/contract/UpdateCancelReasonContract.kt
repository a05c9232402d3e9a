package com.dorrenor.module.business.mvp.contract

/**
 * Presenter side of the S cancel-reason screen (business.ui.UpdateCancelReasonActivity): load the
 * reasons to choose from, then submit the chosen or typed reason for an order.
 */
interface UpdateCancelReasonContract {

    fun loadCancelReasons()

    /**
     * orderNo is required. reason may be null, as the signature allows.
     */
    fun updateCancelReason(orderNo: String, reason: String?)
}
