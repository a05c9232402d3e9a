/*
 * Hosts the recorded and downloaded voice tabs in a ViewPager that is linked to a sliding tab
 * layout. The pager adapter reads the count, page and title straight from the fragments list.
 * initView fills that list after the adapter is attached and then notifies both the pager and the
 * tabs. The recorded tab is added only when the voice-record cloud switch is on, which moves the
 * downloads tab between index 1 and 0. applyBundle picks the tab from launch arguments and logs
 * statistics with the static counts published by the two child fragments.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m;
import androidx.viewpager.widget.ViewPager;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.widget.BNSlidingTabLayout;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceMeFragment extends VoiceBaseFragment {

    private ViewPager viewPager;
    private String[] tabTitles = {"已录制", "已下载"};

    private BNSlidingTabLayout tabLayout;
    private m pagerAdapter;
    /**
     * Read once when the class loads and declared before downloadTabIndex so it is set first;
     * later changes to the switch do not move the tabs.
     */
    private static boolean cloudEnabled = com.baidu.navisdk.module.cloudconfig.CloudConfigManager.getInstance().getVoiceConfig().isVoiceRecordEnabled();
    private List<VoiceBaseFragment> fragments = new ArrayList<>();

    // the record tab is only present when the cloud switch is on
    public final static int downloadTabIndex = cloudEnabled ? 1 : 0;

    @Override
    protected View createContentView() {
        View view = JarUtils.inflate(getContext(), R.layout.nsdk_layout_voice_me_fragment, null);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle is forwarded only to the child on the current page, so the other tab is
        // neither paused nor resumed here.
        int pos = viewPager.getCurrentItem();
        if (fragments.get(pos) != null) {
            fragments.get(pos).onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int pos = viewPager.getCurrentItem();
        if (fragments.get(pos) != null) {
            fragments.get(pos).onResume();
        }
    }

    @Override
    protected void initView(View view) {
        viewPager = view.findViewById(R.id.voice_me_fragment_viewpager);
        tabLayout = view.findViewById(R.id.slidingTabLayout);
        // The anonymous adapter holds no list of its own; every call reads the fragments field, so
        // the adapter must be notified after that list changes.
        pagerAdapter = new m(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragments.get(position).getTabTitle();
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.j() {

            private void reportPage(int position) {
                // Position 0 is tested before downloadTabIndex, so when that index is also 0 the
                // record count is the one reported.
                if (position == 0) {
                    com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().add("3.12.2.4.1"
                            , "20", ""+ VoiceRecordFragment.recordCount, "");
                } else if (position == downloadTabIndex) {
                    com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().add("3.12.2.4.2"
                            , "20", ""+VoiceDownloadsFragment.downloadCount, "");
                }
            }
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                reportPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        tabLayout.setViewPager(viewPager);

        // The record fragment is obtained even when the switch is off and it is not added as a
        // tab.
        VoiceRecordFragment recordFragment = (VoiceRecordFragment) obtainFragment(VoiceRecordFragment.class);
        if (cloudEnabled) {
            fragments.add(recordFragment);
        }
        VoiceDownloadsFragment downloadFragment = (VoiceDownloadsFragment) obtainFragment(VoiceDownloadsFragment.class);
        fragments.add(downloadFragment);



        // Both calls are needed because the fragments were added after the adapter and the tab
        // layout were wired up.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.notifyDataSetChanged();

        // Passing false here only selects the tab; the bundle is not forwarded to the downloads
        // fragment.
        applyBundle(getArguments(), false);
    }

    public void applyBundle(Bundle bundle, boolean needApply) {
        if (viewPager == null || bundle == null) {
            return ;
        }
        String xdtaskId = bundle.getString("VOICE_XD_TASKID");
        String source = bundle.getString("source", "100");
        // A task id takes priority over ypid, and either one switches to the downloads tab; source
        // falls back to "100" when absent.
        String id = TextUtils.isEmpty(xdtaskId) ? bundle.getString("ypid") : xdtaskId;

        if (!TextUtils.isEmpty(id)) {
            viewPager.setCurrentItem(downloadTabIndex, true);

            com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().add("3.12.2.4.1"
                    , source, ""+ VoiceDownloadsFragment.downloadCount, "");
            // Only when needApply is true is the bundle also handed to the downloads fragment, so
            // it can locate or download the voice.
            if (needApply) {
                Fragment fragment = fragments.get(downloadTabIndex);
                if (fragment instanceof VoiceDownloadsFragment) {
                    ((VoiceDownloadsFragment) fragment).handleArguments(bundle);
                }
            }
        }

        // These checks run after the id check, so an uploaded flag or the myrecord action ends on
        // tab 0 even when an id was given.
        if (bundle.getBoolean("voice_uploaded")) {
            viewPager.setCurrentItem(0, true);
        }

        if (TextUtils.equals("myrecord", bundle.getString("action"))) {
            com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().add("3.12.2.4.1"
                    , source, ""+ VoiceRecordFragment.recordCount, "");
            viewPager.setCurrentItem(0, true);
        }
    }


    @Override
    public String getTabTitle() {
        return "我的";
    }
}
