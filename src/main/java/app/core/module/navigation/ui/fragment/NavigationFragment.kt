package app.core.module.navigation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNRouteGuideManager
import com.dorrenor.module.rpc.event.ExitNavigationEvent
import org.greenrobot.eventbus.EventBus

/**
 * The trip screen's navigation page: shows the Baidu route-guide view for the route planned on the
 * map page. When the guidance ends the screen is told through ExitNavigationEvent, which reloads
 * the order and brings the map page back.
 */
class NavigationFragment : Fragment() {

    companion object {
        fun newInstance(): NavigationFragment = NavigationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The guide view comes from the navigation SDK; every lifecycle callback below is
        // forwarded to the route-guide manager.
        val guideView = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(requireActivity(),
            object : IBNRouteGuideManager.OnNavigationListener {
                override fun onNaviGuideEnd() {
                    // The trip screen reacts to this event by reloading the order and showing the
                    // map page again.
                    EventBus.getDefault().post(ExitNavigationEvent())
                }

                // Other guidance actions are ignored.
                override fun notifyOtherAction(actionType: Int, arg1: Int, arg2: Int, obj: Any?) {
                }
            }, null, null)
        // An empty layout stands in when the SDK returns no view, so the page always has one.
        return guideView ?: FrameLayout(requireContext())
    }

    override fun onStart() {
        super.onStart()
        BaiduNaviManagerFactory.getRouteGuideManager().onStart()
    }

    override fun onResume() {
        super.onResume()
        BaiduNaviManagerFactory.getRouteGuideManager().onResume()
    }

    override fun onPause() {
        // Pause and stop go to the SDK before super; start and resume go after it.
        BaiduNaviManagerFactory.getRouteGuideManager().onPause()
        super.onPause()
    }

    override fun onStop() {
        BaiduNaviManagerFactory.getRouteGuideManager().onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Torn down in onDestroy rather than onDestroyView.
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false)
        super.onDestroy()
    }
}
