package app.core.module.business.view.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrenor.module.basecommon.base.BaseActivity
import com.dorrenor.module.basecommon.request.SendBillRequest
import com.dorrenor.module.basecommon.response.order.OrderDetail
import com.dorrenor.module.business.R
import java.math.BigDecimal

/**
 * The trip screen's bill page: the trip fare plus the extra fees the driver paid on the way
 * (high-speed, road and parking tolls, other), from which the bill sent to the passenger is built.
 */
class OrderSendBillFragment : Fragment() {

    /**
     * Kept so a bind before the view exists is shown in onViewCreated, and so the request and
     * remark can read it.
     */
    private var orderDetail: OrderDetail? = null

    companion object {
        fun newInstance(): OrderSendBillFragment = OrderSendBillFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_send_bill, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        orderDetail?.let { showOrder(it) }
    }

    /** Shows the order's fare with empty extra fees; the loading dialog the screen opened closes. */
    fun bindOrder(detail: OrderDetail?) {
        orderDetail = detail
        if (view != null && detail != null) showOrder(detail)
        (activity as? BaseActivity)?.dismissLoading()
    }

    private fun showOrder(detail: OrderDetail) {
        view?.findViewById<TextView?>(R.id.tv_order_amount)?.text = detail.totalAmount ?: "0.00"
        // Cleared on every bind so fees typed for an earlier order are not carried into this one.
        listOf(R.id.et_high_speed_fare, R.id.et_road_fare, R.id.et_parking_fare, R.id.et_other_fare).forEach {
            view?.findViewById<EditText?>(it)?.setText("")
        }
    }

    private fun fare(id: Int): String {
        val text = view?.findViewById<EditText?>(id)?.text?.toString()?.trim()
        // Blank or whitespace-only input gives "0"; any other text is passed on as typed, without
        // a number check.
        return if (text.isNullOrEmpty()) "0" else text
    }

    /** The bill of this order with the entered extra fees (yuan, "0" when left empty). */
    fun getSendBillRequest(): SendBillRequest = SendBillRequest().apply {
        orderNo = orderDetail?.orderNo
        highSpeedFare = fare(R.id.et_high_speed_fare)
        roadFare = fare(R.id.et_road_fare)
        parkingFare = fare(R.id.et_parking_fare)
        otherFare = fare(R.id.et_other_fare)
    }

    /** Total of the bill in yuan, trip fare plus extra fees, as spoken to the driver ("35.50"). */
    fun getRemark(): String {
        // Unparsable amounts count as zero: fare "30", fees "5.5", "", "abc", "" give "35.50";
        // half-up rounding makes 1.005 "1.01".
        var total = orderDetail?.totalAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        listOf(R.id.et_high_speed_fare, R.id.et_road_fare, R.id.et_parking_fare, R.id.et_other_fare).forEach {
            total = total.add(fare(it).toBigDecimalOrNull() ?: BigDecimal.ZERO)
        }
        return total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
    }
}
