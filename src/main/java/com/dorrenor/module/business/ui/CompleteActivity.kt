/*
 * Shows the driver's finished-trip screen. The order id from the launching intent goes to
 * BillDetailPresenter, which calls back showBillDetail with the bill. That callback fills in the
 * total, the ride type and the fare list, then starts a three-second countdown on the continue
 * label. The back arrow, both buttons and the end of the countdown all leave through
 * finishWithAction. That method posts a MainAction start or stop event, opens MainActivity and
 * finishes this screen, and a one-second guard keeps overlapping exits from firing twice.
 */
package com.dorrenor.module.business.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralevex.library.http.extens.bindLifecycle
import shared.core.framework.common.utils.EventTracker
import com.dorrenor.module.common.utils.MoneyFormatter
import com.bralevex.library.log.order.adapter.FareAdapter as BillFareAdapter
import com.dorrenor.ordermodule.contract.BillDetailCallback as BillDetailView
import com.dorrenor.ordermodule.BillDetailActivity
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.business.R
import com.dorrenor.module.business.presenters.BillDetailPresenter
import com.dorrenor.module.business.ui.base.BaseBarActivity
import com.dorrenor.module.rpc.event.MainAction
import com.dorrenor.module.basecommon.response.order.BillDetail
import com.dorrenor.module.basecommon.response.order.BillFare
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class CompleteActivity :BaseBarActivity(), BillDetailView{

    companion object {
        @JvmStatic
        fun start(activity: Activity, orderId: String?){
            val intent = Intent(activity, CompleteActivity::class.java)
            intent.putExtra("order_id", orderId)
            activity.startActivity(intent)
        }
    }

    /**
     * Created empty in initView and refilled by showBillDetail through setNewData.
     */
    private var adapter: BillFareAdapter? = null
    private var orderId: String?=null

    private var presenter: BillDetailPresenter?=null

    override fun getLayoutId(): Int =R.layout.activity_complete

    override fun getToolbarTitle(): String = "行程完成"

    override fun getNavigationIcon(): Int? = R.drawable.ic_white_back

    /**
     * The back arrow counts as continuing: it posts the start action, the same as tapping
     * tv_continue.
     */
    override fun getNavigationListener(): Function0<Unit>{
        return {
            finishWithAction(true)
        }
    }

    override fun isDarkMode(): Boolean = true

    override fun initView() {
        // The starting text begins with 3, which matches the first value the countdown emits, so
        // the first tick does not visibly jump.
        findViewById<TextView>(R.id.tv_continue)?.text = "3秒后继续听单"
        val mList = mutableListOf<BillFare>()
        adapter = BillFareAdapter(mList)
        findViewById<RecyclerView>(R.id.recyclerView)?.setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.recyclerView)?.setAdapter(adapter)
    }

    override fun getStatusBarColor(): Int =ContextCompat.getColor(this, R.color.colorPrimary)

    override fun handleIntent(intent: Intent) {
        orderId = intent.getStringExtra("order_id")
    }

    override fun setupListeners() {
        findViewById<TextView>(R.id.tv_stop)?.setOnClickListener {
            EventTracker.onEvent(R.string.umeng_click_receive_car)
            finishWithAction(false)
        }

        findViewById<TextView>(R.id.tv_continue)?.setOnClickListener {
            EventTracker.onEvent(R.string.umeng_click_restart_car)
            finishWithAction(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = BillDetailPresenter(skioApi)

        // A missing order id is sent as an empty string rather than null.
        presenter?.getBillDetail(orderId ?: "", this, this)

    }

    /**
     * Starts at zero, so the first exit always passes the one-second check in finishWithAction.
     */
    private var lastActionTime: Long = 0

    @Synchronized
    private fun finishWithAction(isStart: Boolean) {
        if (System.currentTimeMillis() - lastActionTime > 1000) {
            if (isStart) {
                EventBus.getDefault().post(
                    MainAction(
                        MainAction.Action.ACTION_START
                    )
                )
            } else {
                EventBus.getDefault().post(
                    MainAction(
                        MainAction.Action.ACTION_STOP
                    )
                )
            }
            // The timestamp is stored before navigating, so a later call within one second is
            // rejected.
            lastActionTime = System.currentTimeMillis()
            startActivity(
                Intent(
                    this@CompleteActivity,
                    MainActivity::class.java
                )
            )
            finish()
        }
    }

    override fun showBillDetail(billDetail: BillDetail) {
        findViewById<TextView>(R.id.tv_total_fee)?.text = MoneyFormatter.formatAmount(billDetail.driverTotalAmount)

        findViewById<TextView>(R.id.tv_car_type)?.text  = CacheModel.instance.user.rideTypeShow

        // Reuses BillDetailActivity.buildFareList to turn the bill into the fare rows shown in the
        // list.
        val list = BillDetailActivity.buildFareList(billDetail)
        this.adapter?.setNewData(list)


        // The countdown starts only after a bill has been shown, so if no bill arrives the screen
        // waits for a tap.
        startCountdown()
    }

    private fun startCountdown() {
        // interval emits 0, 1, 2, 3 one second apart, starting at once; take(4) stops after 3, and
        // CountdownMapper turns these into 3, 2, 1, 0. The chain is bound to this activity's
        // ON_DESTROY through bindLifecycle.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(4)
            .map(CountdownMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this@CompleteActivity, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(value: Long) {
                    findViewById<TextView>(R.id.tv_continue)?.text = "${value}秒后继续听单"
                }
                // Errors are dropped, which leaves the label as it is and skips the automatic
                // exit.
                override fun onError(e: Throwable) {}

                // Runs about three seconds after subscribing, once the label has shown 0, and
                // continues as if tv_continue were tapped.
                override fun onComplete() {
                    finishWithAction(true)
                }
            })
    }
}
