package app.core.module.bill.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of the bill list screen: one fragment per tab, titled by the matching entry of titles. */
class BillPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragments: List<Fragment> = emptyList()
    private var titles: Array<String> = emptyArray()

    /**
     * fragments and titles are paired by index. A page with no matching title gets a null title
     * instead of failing.
     */
    fun setFragments(fragments: List<Fragment>, titles: Array<String>) {
        this.fragments = fragments
        this.titles = titles
        notifyDataSetChanged()
    }

    /**
     * FragmentPagerAdapter asks for a position only when the FragmentManager does not already hold
     * that page's fragment.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
