/*
 * Serves a fixed, caller-owned list of RewardFragment pages to a ViewPager through
 * FragmentPagerAdapter, with the page count and each position mapped straight onto the list.
 */
package com.bralevex.library.activity.ui.mine.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bralevex.library.activity.ui.mine.fragment.RewardFragment

class RewardPagerAdapter(private val mList: ArrayList<RewardFragment>,
                         fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int = mList.size

    override fun getItem(position: Int): RewardFragment = mList[position]
}
