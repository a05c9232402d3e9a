/*
 * Shows a week of reward activities as a date strip above a ViewPager of fragments. initData asks
 * ActivityWeekPresenter for the week. On success, the list either shows the empty view, or fills
 * the strip and builds one fragment for each shown day, tagged with that day's index in the data.
 * On error, the empty view replaces both. That index keeps the strip and the pager in step:
 * swiping passes it to the strip, and a strip click searches the pages for it. The menu opens
 * ActivityMineActivity.
 */
package com.bralevex.library.activity.ui.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bralevex.library.activity.R
import com.bralevex.library.activity.ui.list.adapter.ActivityListPagerAdapter
import com.bralevex.library.activity.ui.list.bean.ActivityWeekBean
import com.bralevex.library.activity.ui.list.fragment.ActivityListFragment
import com.bralevex.library.activity.ui.mine.ActivityMineActivity
import com.bralevex.library.baselibrary.base.BaseBarActivity

import kotlinx.android.synthetic.main.activity_list.*

@Route(path = "/activity/list")
class ActivityListActivity : BaseBarActivity(), ActivityWeekContract.View {

    private var mWeekData: List<ActivityWeekBean>? = null

    private val mAdapter: ActivityListPagerAdapter by lazy { ActivityListPagerAdapter(supportFragmentManager) }
    private val mPresenter by lazy { ActivityWeekPresenter(this) }

    override fun isBarDarkMode() = true

    override fun getBarTitle() = "奖励活动"

    override fun getMenuText(): String = "我的奖励"

    override fun getMenuListener(): () -> Unit =
            { startActivity(Intent(this, ActivityMineActivity::class.java)) }

    override fun getNavigationIcon() = R.drawable.ic_white_back

    override fun getNavigationListener(): () -> Unit = { finish() }

    override fun getLayoutId() = R.layout.activity_list

    override fun initData(bundle: Bundle?) {
        mPresenter.startRequest()
    }

    override fun initView() {
        initPager()
    }

    /**
     * 初始化滑动界面
     */
    private fun initPager() {
        viewPager.adapter = mAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {}
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageSelected(position: Int) {
                // A page's EXTRA_INDEX is its position in the week data, not its position in the
                // pager, and it is passed to the date strip; pages without arguments are ignored.
                val arguments = mAdapter.getItem(position).arguments ?: return
                dateSelectView.updateData(arguments.getInt("EXTRA_INDEX"))
            }
        })
    }

    override fun queryActivityWeekError(msg: String?) {
        activityEmpty.visibility = View.VISIBLE
        dateSelectView.visibility = View.GONE
        viewPager.visibility = View.GONE
    }

    override fun queryActivityWeekRefreshSuccess(data: List<ActivityWeekBean>?) {
        mWeekData = data
        // Only a status of 0 counts as active, and the loop stops at the first one it finds.
        var hasActiveActivity = false
        if (data != null) {
            for (item in data) {
                if (item.status == 0) {
                    hasActiveActivity = true
                    break
                }
            }
        }
        // Data that has items but none with status 0, e.g. statuses [1, 2], still shows the empty
        // view with the empty_reward text.
        if (data.isNullOrEmpty() || !hasActiveActivity) {
            activityEmpty.visibility = View.VISIBLE
            dateSelectView.visibility = View.GONE
            viewPager.visibility = View.GONE
            (activityEmpty.findViewById<TextView>(R.id.emptyText) as? TextView)?.text = resources.getString(R.string.empty_reward)
            return
        }
        activityEmpty.visibility = View.GONE
        dateSelectView.visibility = View.VISIBLE
        viewPager.visibility = View.VISIBLE
        //加载顶部日期选择
        dateSelectView.initData(data)
        //加载滑动页面
        viewPager.offscreenPageLimit = data.size / 2
        val list = mutableListOf<ActivityListFragment>()
        // Days with status 1 get no page but keep their index, so the indices can skip: statuses
        // [0, 1, 0] give two pages tagged 0 and 2.
        data.forEachIndexed { index, item ->
            if (item.status == 1) {
                return@forEachIndexed
            }
            list.add(
                ActivityListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("EXTRA_INDEX", index)
                        putString("EXTRA_DATE", item.time)
                    }
                }
            )
        }
        mAdapter.updateData(list)

    }

    override fun registerListener() {
        // Selects the first page tagged with the clicked index. A page without arguments reads as
        // index 0, and a day with no page leaves the pager unchanged.
        dateSelectView.setClickCallback { index ->
            for (i in 0 until mAdapter.count) {
                if ((mAdapter.getItem(i).arguments?.getInt("EXTRA_INDEX") ?: 0) == index) {
                    viewPager.currentItem = i
                    return@setClickCallback
                }
            }
        }
    }
}
