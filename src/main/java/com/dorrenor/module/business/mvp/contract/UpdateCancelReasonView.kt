package com.dorrenor.module.business.mvp.contract

import com.bralevex.library.baselibrary.base.mvp.BaseView
import com.dorrenor.ordermodule.entity.CancelReason

/**
 * View side of the S cancel-reason screen (group "UpdateCancelReason MVP": the mvp.contract and
 * mvp.view names are this one interface). The screen lists the reasons and goes back to the main
 * screen once the reason is accepted.
 */
interface UpdateCancelReasonView : BaseView {

    fun showCancelReasons(list: List<CancelReason>)

    fun goToMain()

    /**
     * This sits on the view so the screen decides whether a toolbar is shown.
     */
    fun hasToolbar(): Boolean
}
