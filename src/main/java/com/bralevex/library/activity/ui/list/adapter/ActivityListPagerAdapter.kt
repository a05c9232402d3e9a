/*
 * Supplies a ViewPager with ActivityListFragment pages held in a local list; updateData swaps the
 * whole list and notifies, and the state pager base class builds each page by calling getItem with
 * its position.
 */
package com.bralevex.library.activity.ui.list.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bralevex.library.activity.ui.list.fragment.ActivityListFragment

class ActivityListPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private val mList = ArrayList<ActivityListFragment>()

    override fun getCount(): Int = mList.size

    fun updateData(list: List<ActivityListFragment>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): ActivityListFragment = mList[position]

}
