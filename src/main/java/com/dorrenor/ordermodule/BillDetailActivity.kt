/*
 * Shows the fare breakdown of one order. `launch` puts the order id into the intent and
 * `dealIntent` reads it back. `initView` attaches an empty `FareAdapter` to the list, and
 * `initData` asks `BillDetailLoader` to fetch the bill, passing this activity as the
 * `BillDetailCallback`. When the loader calls `showBillDetail`, the total and ride type are filled
 * in and `buildFareList` turns the `BillDetail` into the adapter's rows. `buildFareList` sits in
 * the companion, so `CompleteActivity` builds its rows the same way.
 */
package com.dorrenor.ordermodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrenor.module.basecommon.base.BaseKoinActivity
import com.dorrenor.module.basecommon.request.SendBillRequest
import com.dorrenor.module.basecommon.response.order.BillDetail
import com.dorrenor.module.basecommon.response.order.BillFare
import com.dorrenor.ordermodule.contract.BillDetailCallback
import com.bralevex.library.log.order.adapter.FareAdapter
import com.bralevex.library.log.order.BillDetailLoader
import com.bralevex.library.log.session.DriverSession
import com.bralevex.library.util.base.ConvertHelper
import kotlinx.android.synthetic.main.activity_bill_detail.*
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions

@ContainerOptions(cache = CacheImplementation.NO_CACHE)
class BillDetailActivity : BaseKoinActivity(), BillDetailCallback {
    companion object {
        @JvmStatic
        fun launch(activity: Activity, orderId: String?, request: SendBillRequest? = null) {
            activity.apply {
                startActivity(Intent(this, BillDetailActivity::class.java).apply {
                    putExtra("orderid", orderId)
                    putExtra("ORDER_REQUEST", request)
                })
            }
        }

        /**
         * Builds rows in a fixed order: the start fare first, then the distance, time and
         * long-distance groups, each only when its price is above zero. After those come highway,
         * road and parking fees and the refund, each only when nonzero, then one adjustment row
         * whenever `totalAlter` is non-null. A third argument of 1 is passed for the detail rows
         * that follow each heading row.
         */
        fun buildFareList(data: BillDetail): ArrayList<BillFare> {
            val fareList = arrayListOf<BillFare>()
            //起步价
            fareList.add(BillFare("起步价", data.startFare?.price))
            // The start fare and its description row are added unconditionally, even when
            // `startFare` is null.
            fareList.add(BillFare(data.startFare?.startFareShow, null, 1))
            data.distanceFee?.let { distanceFee->
                distanceFee.price?.let {
                    // A null or zero price skips all three distance rows. A negative price is
                    // skipped too, since only values above zero pass.
                    if(it > BigDecimal.ZERO) {
                        // Distances are rounded half-up to one decimal, e.g. 12.35 shows as 12.4.
                        fareList.add(BillFare("里程费（${distanceFee.spendTotal?.setScale(1, RoundingMode.HALF_UP)}公里）", distanceFee.price))
                        fareList.add(BillFare("起步里程${distanceFee.startMile?.setScale(1, RoundingMode.HALF_UP)}公里", null, 1))
                        fareList.add(BillFare("计费里程${distanceFee.spendDetail?.setScale(1, RoundingMode.HALF_UP)}公里", distanceFee.price, 1))
                    }
                }
            }
            data.timeFee?.let { timeFee->
                timeFee.price?.let {
                    if(it > BigDecimal.ZERO) {
                        // Minutes are rounded half-up to whole numbers, e.g. 7.5 shows as 8.
                        fareList.add(BillFare("时长费（${timeFee.spendTotal?.setScale(0, RoundingMode.HALF_UP)}分钟）", timeFee.price))
                        fareList.add(BillFare("起步时长${timeFee.startMinute?.setScale(0, RoundingMode.HALF_UP)}分钟", null, 1))
                        fareList.add(BillFare("计费时长${timeFee.spendDetail?.setScale(0, RoundingMode.HALF_UP)}分钟", timeFee.price, 1))
                    }
                }
            }
            data.longDistanceFee?.let { longDistanceFee->
                longDistanceFee.price?.let {
                    if(it > BigDecimal.ZERO) {
                        fareList.add(BillFare("远途费（${longDistanceFee.longDistanceMileage?.setScale(1, RoundingMode.HALF_UP)}公里）", longDistanceFee.price))
                        fareList.add(BillFare("${longDistanceFee.longDistanceFareShow}", longDistanceFee.price, 1))
                    }
                }
            }
            data.highSpeedFare?.let {
                // Comparing the Double value treats a zero of any scale, such as 0.00, as zero, so
                // that fee is left out.
                if(it.toDouble() != 0.0)
                    fareList.add(BillFare("高速费", data.highSpeedFare))
            }
            data.roadFare?.toDouble()?.let {
                if(it != 0.toDouble()) {
                    fareList.add(BillFare("路桥费", data.roadFare))
                }
            }
            data.parkingFare?.toDouble()?.let {
                if(it != 0.toDouble()) {
                    fareList.add(BillFare("停车费", data.parkingFare))
                }
            }
            data.totalRefund?.toDouble()?.let {
                if(it != 0.toDouble()) {
                    // The refund row uses the `blue4` color, as do the adjustment rows below.
                    fareList.add(BillFare("行程退款", data.totalRefund, 0, R.color.blue4))
                }
            }
            // Unlike the other fees, a zero adjustment still adds a row. The sign is tested with
            // `compareTo`, so 0.00 falls to the final `else` branch.
            data.totalAlter?.let {
                if(it > BigDecimal.ZERO) {
                    fareList.add(BillFare("行程费用增加", data.totalAlter, 0, R.color.blue4))
                } else if (it < BigDecimal.ZERO) {
                    fareList.add(BillFare("行程费用扣减", data.totalAlter, 0, R.color.blue4))
                } else {
                    fareList.add(BillFare("行程费用调整", data.totalAlter, 0, R.color.blue4))
                }
            }
            return fareList
        }
    }
    private var presenter: BillDetailLoader? = null
    private var orderId: String? = null
    private var fareAdapter: FareAdapter? = null
    override fun getLayoutId() = R.layout.activity_bill_detail

    /**
     * Only the order id is read here.
     */
    override fun dealIntent(intent: Intent) {
        intent.apply {
            orderId = getStringExtra("orderid")
        }
    }

    override fun getBarTitle() = getString(R.string.str_fare_detail)

    override fun initView() {
        fareAdapter = FareAdapter(arrayListOf())
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = fareAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        presenter = BillDetailLoader(getSkioApi())
        // A missing order id is sent as an empty string. The result comes back through
        // `showBillDetail`.
        presenter?.loadBillDetail(orderId ?: "", this, this)
    }

    override fun registerListener() {
    }

    override fun statusBarColor() = ContextCompat.getColor(this, R.color.colorPrimary)

    override fun isBarDarkMode() = true

    override fun getNavigationIcon() = R.drawable.ic_white_back

    override fun getNavigationListener() = {
        finish()
    }

    /**
     * Each call replaces the adapter's whole list with freshly built rows.
     */
    override fun showBillDetail(data: BillDetail) {
        tv_total_fee?.text = ConvertHelper.formatMoney(data.driverTotalAmount)
        // The car type comes from the driver session, not from the bill.
        tv_car_type?.text = DriverSession.instance.getUser().rideTypeShow

        val fareList = buildFareList(data)
        fareAdapter?.setNewData(fareList)
    }
}
