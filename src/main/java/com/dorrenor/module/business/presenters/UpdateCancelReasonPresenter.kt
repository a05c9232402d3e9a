/*
 * Drives the cancel-reason screen: it loads the selectable reasons from a model and later submits
 * the chosen reason for an order. Both calls do nothing unless a view is attached. The submission
 * shows a loading state for its whole duration and, on success, sends the view to the main screen.
 */
package com.dorrenor.module.business.presenters

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.basecommon.request.CancelOrderRequest
import com.dorrenor.module.basecommon.http.LdcxHttpUtil.Companion.exec
import com.bralevex.library.baselibrary.base.mvp.BasePresenter
import com.dorrenor.module.business.mvp.contract.UpdateCancelReasonContract
import com.dorrenor.module.business.mvp.contract.UpdateCancelReasonView
import com.bralevex.library.log.order2.CancelReasonService as UpdateCancelReasonModel
import com.dorrenor.module.basecommon.SkioApi as ApiService

internal class UpdateCancelReasonPresenter(private val activity: BaseBarActivity, mApi: ApiService) : BasePresenter<UpdateCancelReasonView>(), UpdateCancelReasonContract {
    /**
     * Built on first use from the constructor's api, so no model exists until one of the two
     * actions runs with a view attached.
     */
    private val mModel: UpdateCancelReasonModel by lazy {
        UpdateCancelReasonModel(mApi)
    }

    /**
     * 再次确认并提交取消订单的理由
     *
     * @param reason 取消理由
     */
    override fun updateCancelReason(orderNo: String, reason: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(orderNo, reason), this, changeQuickRedirect, false, 962, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }

        if (!isViewAttach) return
        val request = CancelOrderRequest(reason, orderNo)
        mView?.showLoading()
        // doFinally hides the loading state whether the request succeeds, fails or is disposed,
        // matching the showLoading above.
        mModel.updateCancelReason(request)
                .doFinally { mView?.hideLoading() }
                .exec(activity, {
                    mView?.goToMain()
                }, {

                }, {

                })
    }

    /**
     * 加载取消理由
     */
    override fun loadCancelReasons() {

        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 961, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        if (!isViewAttach) return
        // The reasons are returned directly, looked up through the application context rather than
        // the activity.
        val reasons = mModel.getCancelReasons(activity.applicationContext)
        mView?.showCancelReasons(reasons)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
