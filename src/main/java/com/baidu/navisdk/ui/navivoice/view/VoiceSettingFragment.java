/*
 * Shows the voice settings list and keeps speech recognition off while the page is visible. ASR is
 * disabled in onCreate and re-enabled in onDestroy. onHiddenChanged passes the hidden flag
 * straight through, so hiding the page turns ASR on and showing it again turns ASR off.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.ResourceUtils;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBaseFragment;
import com.baidu.navisdk.ui.navivoice.adapter.VoiceSettingAdapter;
import com.baidu.navisdk.util.common.ReleaseUtils;

public class VoiceSettingFragment extends VoiceBaseFragment {
    private RecyclerView recyclerView;
    private VoiceSettingAdapter settingAdapter;

    @Override
    protected void initView(View view) {
        com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().add("3.12.1.1", "4", "1", null);
        recyclerView = view.findViewById(R.id.voice_setting_recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        settingAdapter = new VoiceSettingAdapter(getContext());
        recyclerView.setAdapter(settingAdapter);
        ResourceUtils.preloadResources();
    }

    @Override
    protected View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Uses a plain LayoutInflater, unlike the sibling fragments, which inflate through
        // JarUtils.
        View view = inflater.inflate(R.layout.nsdk_layout_voice_setting_fragment, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.baidu.navisdk.module.asr.AsrController.getInstance().setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ReleaseUtils.release(this);
        com.baidu.navisdk.module.asr.AsrController.getInstance().setEnabled(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The enabled state equals hidden: true while the page is hidden, false once it is shown
        // again.
        com.baidu.navisdk.module.asr.AsrController.getInstance().setEnabled(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (settingAdapter != null) {
            // Every row is rebound on each resume; the null check skips this if the adapter has
            // not been created yet.
            settingAdapter.notifyDataSetChanged();
        }
    }
}
