/*
 * Pager adapter for a tabbed set of bill list fragments. setFragmentsAndTitles replaces the
 * fragments and titles together and notifies the pager. The page count follows only the fragment
 * list, and titles only label pages.
 */
package com.bralevex.library.log.wallet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bralevex.library.log.billlist.BillListFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    List<BillListFragment> fragments = new ArrayList<>();
    String[] titles;

    public  FragmentTabAdapter(FragmentManager fragmentManager){
        super(fragmentManager);
    }

    public void setFragmentsAndTitles(List<BillListFragment> fragments, String[] titles){
        this.fragments.clear();
        // Copies the references into the adapter's own list, so later changes to the caller's list
        // do not change the pages.
        this.fragments.addAll(fragments);
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages beyond the end of the title array get an empty title.
        if(titles.length > position)
            return titles[position];
        else
            return "";
    }
}
