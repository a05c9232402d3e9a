/*
 * Screen with a back button and two rows that open a call page for the police number and the
 * safety number from the cached common config. BaseActivity hooks supply the layout, look up the
 * rows in initView and wire the clicks in registerListener. registerListener dereferences those
 * rows, so initView must run first.
 */
package com.dalterio.sdk.safetyguard.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dalterio.sdk.safetyguard.R;
import com.bralevex.library.baselibrary.base.BaseActivity;
import com.bralevex.library.baselibrary.cache.CommonCacheModel;
import com.bralevex.library.log.statusbar.StatusBarHelper;
import com.bralevex.library.util.app.AppHelper;

public class SafetyActivity extends BaseActivity {

    private LinearLayout call110Layout;
    private LinearLayout callServerLayout;

    /**
     * Launches with the caller's context and no extra intent flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SafetyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.safety_activity;
    }

    @Override
    public void initView() {
        StatusBarHelper.INSTANCE.setBarColors(this, -1, -1);
        call110Layout = findViewById(R.id.call_110);
        callServerLayout = findViewById(R.id.call_server);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void registerListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        call110Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Numbers are read from the cache at click time, so config changes apply without
                // recreating the screen.
                AppHelper.callPage(SafetyActivity.this, CommonCacheModel.getInstance().getCommonConfig().getPolicePhone());
            }
        });

        callServerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.callPage(SafetyActivity.this, CommonCacheModel.getInstance().getCommonConfig().getSafetyPhone());
            }
        });
    }
}
