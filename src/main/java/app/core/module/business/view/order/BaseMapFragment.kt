package app.core.module.business.view.order

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.dorrenor.module.basecommon.cache.CacheModel
import com.dorrenor.module.basecommon.response.order.OrderDetail
import com.dorrenor.module.business.R
import com.dorrenor.module.common.utils.ToastUtils
import com.dorrenor.module.rpc.event.StartNavigationEvent
import org.greenrobot.eventbus.EventBus

/**
 * The trip screen's map page: the order's start and end points on the map with their addresses,
 * and a navigate button. Navigating plans a route from the driver to the point the current status
 * heads for (the start point before pick-up, the end point after) and then tells the screen to
 * switch to the navigation page.
 */
class BaseMapFragment : Fragment() {

    /**
     * Kept so an order set before the view exists is drawn in onViewCreated, and so navigation
     * always uses the latest order.
     */
    private var orderDetail: OrderDetail? = null

    companion object {
        /** The map page for [tag]; the trip screen adds it under that tag. */
        fun create(tag: String): BaseMapFragment = BaseMapFragment().apply {
            arguments = Bundle().apply { putString("TAG", tag) }
        }

        /**
         * Only these two codes from the route planner's handler are acted on; any other message is
         * ignored.
         */
        private const val MSG_ROUTE_PLAN_SUCCESS = 8000
        private const val MSG_ROUTE_PLAN_FAILED = 1003
    }

    /**
     * Null before onCreateView and after the view is destroyed, so every map call below does
     * nothing then.
     */
    private fun mapView() = view?.findViewById<TextureMapView?>(R.id.mapView)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map view follows the fragment by hand: onCreate here, onResume and onPause below,
        // onDestroy with the view.
        mapView()?.onCreate(requireContext(), savedInstanceState)
        view.findViewById<View?>(R.id.tv_navigation)?.setOnClickListener { startNavigation() }
        // Draws an order that arrived through updateOrder before the view existed.
        orderDetail?.let { showOrder(it) }
    }

    /** Shows [detail] now, or as soon as the page has its views. */
    fun updateOrder(detail: OrderDetail?) {
        orderDetail = detail
        // Without a view the order is only kept; onViewCreated draws it later.
        if (view != null && detail != null) showOrder(detail)
    }

    /** Clears what the map draws (the trip screen does it before it shows the bill page). */
    fun clearMap() {
        mapView()?.map?.clear()
    }

    private fun showOrder(detail: OrderDetail) {
        view?.findViewById<TextView?>(R.id.tv_start_address)?.text = detail.startAddr
        view?.findViewById<TextView?>(R.id.tv_end_address)?.text = detail.endAddr
        val map = mapView()?.map ?: return
        // Cleared first so repeated updates replace the markers instead of stacking them.
        map.clear()
        val start = latLng(detail.startLat, detail.startLon)
        val end = latLng(detail.endLat, detail.endLon)
        // A point with missing or unparsable coordinates gets no marker and is never centred on.
        start?.let { map.addOverlay(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_starting_point))) }
        end?.let { map.addOverlay(MarkerOptions().position(it).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_ending_point))) }
        (if ((detail.orderStatus ?: 0) >= 3) end else start)?.let {
            map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(it, 16f))
        }
    }

    /**
     * Null when either value is null or not a number: ("30.5", "120.1") gives a point, ("30.5",
     * "") gives null.
     */
    private fun latLng(lat: String?, lon: String?): LatLng? {
        val la = lat?.toDoubleOrNull() ?: return null
        val lo = lon?.toDoubleOrNull() ?: return null
        return LatLng(la, lo)
    }

    private fun startNavigation() {
        val detail = orderDetail ?: return
        val location = CacheModel.instance.location
        // Same status rule as showOrder, so the route leads to the point the map is centred on.
        val target = if ((detail.orderStatus ?: 0) >= 3) latLng(detail.endLat, detail.endLon)
        else latLng(detail.startLat, detail.startLon)
        // Without a cached location or a parsable target no route is planned; only the toast
        // shows.
        if (location == null || target == null) {
            ToastUtils.show(context, getString(R.string.str_location_error))
            return
        }
        val nodes = listOf(
            BNRoutePlanNode.Builder().latitude(location.latitude).longitude(location.longitude).build(),
            BNRoutePlanNode.Builder().latitude(target.latitude).longitude(target.longitude).build()
        )
        // The result handler runs on the main looper, so the toast and the event post happen on
        // the UI thread.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(nodes, 0, null, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MSG_ROUTE_PLAN_SUCCESS -> EventBus.getDefault().post(StartNavigationEvent())
                    MSG_ROUTE_PLAN_FAILED -> ToastUtils.show(context, "规划导航路径失败")
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mapView()?.onResume()
    }

    override fun onPause() {
        // Pause and destroy go to the map before super; resume goes after it.
        mapView()?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Destroyed with the view, not the fragment, because the map view belongs to the view.
        mapView()?.onDestroy()
        super.onDestroyView()
    }
}
