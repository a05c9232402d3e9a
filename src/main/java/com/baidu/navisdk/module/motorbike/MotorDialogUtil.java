/*
 * Static helpers for motorbike mode. Two methods build two-button dialogs, one asking for the
 * overlay permission and one for the power save mode case. Each dialog takes its strings from
 * JarUtils resources, is shown only while the activity is not finishing, and is returned to the
 * caller. The other methods switch mode 2 on NaviModeManager or read the plate number from
 * MotorPlateManager.
 */
package com.baidu.navisdk.module.motorbike;

import android.app.Activity;
import android.content.res.Resources;
import android.provider.Settings;

import com.baidu.navisdk.NaviModeManager;
import com.baidu.navisdk.R;
import com.baidu.navisdk.module.motorbike.logic.plate.MotorPlateManager;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.common.CommonUtil;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;

public final class MotorDialogUtil {
    /**
     * 摩托车请求悬浮窗权限Dialog
     */
    public static BNDialog showOverlayPermissionDialog(Activity activity) {
        // Returns null without building anything when there is no activity or it is already
        // finishing, so callers must handle a null dialog.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Resources res = JarUtils.getResources();
        final BNDialog dialogRequestPermission = new BNDialog(activity);
        dialogRequestPermission
                .setContentMessage(res.getString(R.string.nsdk_string_rg_float_dialog_description));
        dialogRequestPermission.setFirstBtnText(res.getString(R.string.nsdk_string_rg_float_dialog_cancle));
        dialogRequestPermission.setSecondBtnTextColorHighLight();
        dialogRequestPermission.setSecondBtnText(res.getString(R.string.nsdk_string_rg_float_dialog_ok));
        // Only the second, highlighted button gets a listener; it asks NaviModeManager to open the
        // system screen for managing overlay permission.
        dialogRequestPermission.setOnSecondBtnClickListener(new BNDialog.OnNaviClickListener() {
            @Override
            public void onClick() {
                NaviModeManager.openAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
        });
        // The finishing check is repeated because the activity can start finishing while the
        // dialog is built; an exception from show is caught and logged, not thrown.
        if (activity != null) {
            try {
                if (!activity.isFinishing()) {
                    dialogRequestPermission.show();
                }
            } catch (Exception e) {
                LogUtil.e("MotorUtil", "showOpenOverlyPermissonDialog dialog show failed because "
                        + "activity is NOT running!");
            }
        }
        // The dialog is returned even when showing was skipped or failed, so a non-null result
        // does not prove it is visible.
        return dialogRequestPermission;
    }


    /**
     * 节电模式下不能进入摩托车模式的提示弹框
     */
    public static BNDialog showPowerSaveDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Resources res = JarUtils.getResources();
        final BNDialog dialog = new BNDialog(activity);
        dialog.setContentMessage(res.getString(R.string.nsdk_string_power_save_mode_dialog_content));
        dialog.setFirstBtnText(res.getString(R.string.nsdk_string_power_save_mode_dialog_cancel));
        dialog.setSecondBtnTextColorHighLight();
        dialog.setSecondBtnText(res.getString(R.string.nsdk_string_power_save_mode_dialog_ok));

        dialog.setOnSecondBtnClickListener(new BNDialog.OnNaviClickListener() {
            @Override
            public void onClick() {
                // The listener keeps a reference to the activity and uses it when the button is
                // clicked, passing request code 4101 to CommonUtil.startForResult.
                CommonUtil.startForResult(activity, 4101);
            }
        });

        // Same guard as in the overlay dialog: show only if the activity is not finishing, and log
        // instead of throwing if show fails.
        if (activity != null) {
            try {
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                LogUtil.e("MotorUtil", "showRequestWriteSettingDialog dialog show failed because activity is NOT running!");
            }
        }
        return dialog;
    }

    /**
     * Enable, disable and set all pass the same mode id 2 to NaviModeManager, so the three methods
     * act on one mode.
     */
    public static void disableMotorMode() {
        NaviModeManager.disable(2);
    }

    /**
     * 获取车牌号码
     */
    public static String getPlateNumber() {
        // Reads from the same MotorPlateManager singleton that
        // MotorCalcRoutePreferController.getPlateNumber uses.
        return MotorPlateManager.getInstance().getPlateNumber();
    }

    public static void enableMotorMode() {
        NaviModeManager.enable(2);
    }

    public static void setMotorMode(boolean enable) {
        NaviModeManager.set(2, enable);
    }
}
