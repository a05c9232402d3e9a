/*
 * Base activity that keeps the screen on only while the activity is in the foreground. It also
 * offers one reusable dialog that sends the user to the wireless settings screen when the network
 * is down.
 */
package com.dorrenor.module.basecommon.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class SkioActivity extends AppCompatActivity {
    public AlertDialog networkDialog;

    public final void dismissNetworkDialog() {
        if (networkDialog != null) {
            networkDialog.dismiss();
        }
    }

    /**
     * The dialog is built on the first call and reused after that, so repeated calls never stack
     * copies, and show is skipped while it is already visible.
     */
    public final void showNetworkDialog() {
        if (networkDialog == null) {
            networkDialog = new AlertDialog.Builder(this)
                    .setMessage("当前网络不可用，请检查网络连接。点击设置，进入网络设置页面")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }).setNegativeButton("关闭", null).create();
        }
        if (!networkDialog.isShowing()) {
            networkDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is cleared here and added again in onResume, so it holds only between the two
        // callbacks.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置屏幕常亮
    }

}
