/*
 * Shows a rewards screen with two tabs over a ViewPager, each page a RewardFragment. initView
 * builds the fragments, binds the tab layout to the pager and replaces each tab's view with a
 * custom title view. It then sets a drawable behind the tab strip for the indicator, padded from
 * the screen width. The fragment list and the title array are matched by position, so their orders
 * must stay aligned.
 */
package com.bralevex.library.activity.ui.mine

import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.bralevex.library.activity.R
import com.bralevex.library.activity.ui.mine.adapter.RewardPagerAdapter
import com.bralevex.library.activity.ui.mine.fragment.RewardFragment
import com.bralevex.library.baselibrary.base.BaseBarActivity
import com.bralevex.library.log.util.DensityUtils
import kotlinx.android.synthetic.main.activity_mine.*

class ActivityMineActivity : BaseBarActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        initTab()
    }

    override fun registerListener() {
        with(tab_layout) {
        }
    }

    // Each fragment receives its type in its arguments under the key "current_type".
    private fun getRewardStatusFragment(type: Int): RewardFragment {
        val fragment = RewardFragment()
        val bundle = Bundle()
        bundle.putInt("current_type", type)
        fragment.setArguments(bundle)
        return fragment
    }

    private fun getFragmentList(): ArrayList<RewardFragment> {
        val fragmentList = ArrayList<RewardFragment>()
        // This order matches the titles array: the first page gets type 1 and the first title, the
        // second page gets type 0.
        fragmentList.add(getRewardStatusFragment(1))
        fragmentList.add(getRewardStatusFragment(0))
        return fragmentList
    }

    private fun initTab() {
        val tabs = arrayOf("已达标活动", "未达标活动")
        view_pager.adapter = RewardPagerAdapter(getFragmentList(), supportFragmentManager)
        tab_layout.setupWithViewPager(view_pager)
        // getTabAt can return null. In that case the tab keeps its default view.
        tabs.forEachIndexed { index, title ->
            val tabItem = tab_layout.getTabAt(index)
            tabItem?.let {
                val view = View.inflate(this, R.layout.item_reward_tab_layout, null)
                val titleTv = view.findViewById<TextView>(R.id.title)!!
                titleTv.text = title
                it.customView = view
            }
        }
        // The first child of the TabLayout is taken as the LinearLayout strip that holds the tab
        // views, and dividers are shown between the tabs.
        val layout = tab_layout.getChildAt(0)
        val linearLayout = layout as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        val margin = DensityUtils.dpToPx(this, 4.0f)
        // The indicator drawable gets equal left and right padding from getIndicatorPadding and a
        // 4dp top padding.
        val drawable = ProxyDrawable(linearLayout, 4)
        drawable.setShapeDrawable(R.drawable.activity_lib_shape_tab_indicator)
        drawable.setIndicatorPaddingLeft(getIndicatorPadding())
        drawable.setIndicatorPaddingRight(getIndicatorPadding())
        drawable.setIndicatorPaddingTop(margin)
        linearLayout.background = drawable
    }

    private fun getIndicatorPadding(): Int {
        val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        // The padding is half the screen width minus 75dp, then halved, in whole pixels. Example:
        // a 1080px screen at density 3 gives 540 - 225 = 315, and 315 / 2 = 157.
        var padding = display.width / 2 - DensityUtils.dpToPx(this, 75.0f)
        padding = padding / 2
        return padding
    }

    override fun isBarDarkMode(): Boolean {
        return true
    }

    override fun getNavigationIcon() = R.drawable.ic_white_back

    override fun getBarTitle(): String {
        return "我的奖励"
    }

    // The navigation icon closes this screen.
    override fun getNavigationListener() = { finish() }
}
