/*
 * Trip-completed screen that loads the order's bill, shows its total and fare rows through
 * `BillDetailActivity.buildFareList`, and then counts down three seconds before resuming order
 * listening. Resuming and stopping both go through `sendMainAction`. It posts a `MainAction` on
 * EventBus and opens the main activity. The stop button, the continue button, the back icon and
 * the countdown's completion all call it. Because they share one throttle timestamp, the first
 * accepted call suppresses the others for a second.
 */
package com.dorrenor.ordermodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.rpc.event.MainAction
import com.dorrenor.module.basecommon.response.order.BillDetail
import com.dorrenor.ordermodule.contract.BillDetailCallback
import com.bralevex.library.baselibrary.utils.JumpUtil
import com.bralevex.library.http.extens.bindLifecycle
import com.bralevex.library.log.order.adapter.FareAdapter
import com.bralevex.library.log.order.BillDetailLoader
import com.bralevex.library.log.session.DriverSession
import shared.core.framework.common.utils.EventTracker as UmengHelper
import com.bralevex.library.util.base.ConvertHelper
import io.reactivex.Observable
import io.reactivex.Observer
import kotlinx.android.synthetic.main.activity_complete.*
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class CompleteActivity : BaseKoinActivity(), BillDetailCallback {
    companion object {
        @JvmStatic
        fun launch(activity: Activity, orderId: String?) {
            activity.apply {
                startActivity(Intent(this, CompleteActivity::class.java).apply {
                    // The key is "order_id", while `BillDetailActivity` uses "orderid". Each
                    // activity's `dealIntent` reads its own key.
                    putExtra("order_id", orderId)
                })
            }
        }
    }

    private var presenter: BillDetailLoader? = null
    private var fareAdapter : FareAdapter? = null
    private var orderId: String? = null
    override fun getLayoutId() = R.layout.activity_complete
    override fun dealIntent(intent: Intent) {
        intent.apply {
            orderId = getStringExtra("order_id")
        }
    }

    override fun initView() {
        // The starting text matches the countdown's first emitted value, 3.
        tv_continue.setText("3秒后继续听单")
        fareAdapter = FareAdapter(arrayListOf())
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = fareAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = BillDetailLoader(getSkioApi())
        // The countdown does not start here. It starts only once the bill arrives in
        // `showBillDetail`.
        presenter?.loadBillDetail(orderId ?: "", this, this)
    }

    override fun registerListener() {
        tv_stop?.setOnClickListener {
            UmengHelper.trackEvent(R.string.umeng_click_receive_car)
            sendMainAction(false)
        }
        tv_continue?.setOnClickListener {
            UmengHelper.trackEvent(R.string.umeng_click_restart_car)
            sendMainAction(true)
        }
    }

    override fun statusBarColor() = ContextCompat.getColor(this, R.color.colorPrimary)

    override fun showBillDetail(data: BillDetail) {
        tv_total_fee?.text = ConvertHelper.formatMoney(data.driverTotalAmount)
        tv_car_type?.text = DriverSession.instance.getUser().rideTypeShow

        val fareList = BillDetailActivity.buildFareList(data)
        fareAdapter?.setNewData(fareList)
        // If the bill never loads, there is no automatic resume. The user must tap a button or go
        // back.
        startCountdown()
    }

    override fun getBarTitle() = "行程完成"
    override fun isBarDarkMode() = true

    override fun getNavigationIcon() = R.drawable.ic_white_back

    /**
     * Going back counts as choosing to continue listening.
     */
    override fun getNavigationListener() = {
        sendMainAction(true)
    }

    /**
     * Time of the last accepted action, in epoch milliseconds, shared by every caller of
     * `sendMainAction`.
     */
    private var lastActionTime : Long = 0

    // calls within one second of the previous action are ignored
    @Synchronized
    private fun sendMainAction(startOrders : Boolean) {
        val currentTime = System.currentTimeMillis()
        // Example: an action accepted at t=5000 blocks a countdown completion at 5800, but one at
        // 6100 goes through.
        if(currentTime - lastActionTime > 1000) {
            if(startOrders) {
                EventBus.getDefault().post(MainAction(MainAction.Action.ACTION_START))
            } else {
                EventBus.getDefault().post(MainAction(MainAction.Action.ACTION_STOP))
            }
            // Only accepted calls update the time, so ignored calls never extend the one-second
            // window.
            lastActionTime = System.currentTimeMillis()
            JumpUtil.gotoMainActivity(this)
        }
    }

    // emits 3, 2, 1, 0 one second apart
    private fun startCountdown() {
        // With no initial delay, `take(4)` yields 0 to 3, which are mapped to 3 down to 0. The
        // label thus reads 3, 2, 1, 0 over three seconds before `onComplete`.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(4).map { takeValue: Long -> 3 - takeValue }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).bindLifecycle(this,
                Lifecycle.Event.ON_DESTROY).subscribe(object: Observer<Long> {
                override fun onComplete() {
                    // Finishing the countdown resumes listening, unless another action was
                    // accepted within the last second.
                    sendMainAction(true)
                }

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }

                override fun onNext(value: Long) {
                    tv_continue?.text = "$value" + "秒后继续听单"
                }

                // Errors are swallowed, so a failed timer never triggers the automatic resume.
                override fun onError(e: Throwable) {
                }
            })
    }
}
