/*
 * Runs a server update check through LxHttpUtil.exec on the given activity and routes the result
 * to the dialog task. A response whose upgrade field is 1 opens the update dialog, and any other
 * successful result clears the cached download files instead. Type 0 is the visible case: only
 * then do up-to-date and failure results show a toast, while other types stay silent. setDialog
 * must be called before checkUpdate, because every success path uses mDialogTask.
 */
package com.bralevex.library.appupdate.task;

import com.bralevex.library.appupdate.base.ICheckTask;
import com.bralevex.library.appupdate.base.IDialogTask;
import com.bralevex.library.appupdate.http.UpdateApi;
import com.bralevex.library.appupdate.http.response.UpgradeResponse;
import androidx.appcompat.app.AppCompatActivity;
import com.dorrenor.module.basecommon.cache.CacheModel;
import com.bralevex.library.baselibrary.http.LxHttpUtil;
import com.dorrenor.module.common.utils.ToastUtils;
import com.bralevex.library.util.app.AppHelper;

/**
 * 检查更新
 */
public class CheckTaskImpl implements ICheckTask {

    AppCompatActivity mActivity;
    IDialogTask mDialogTask;

    @Override
    public void checkUpdate(UpdateApi api, String type, AppCompatActivity mActivity) {
        String currentVersion = "" + AppHelper.getVersionCode(mActivity);

        String uid = CacheModel.Companion.getInstance().getUser().getUid();
        // The two error callbacks, one for an HTTP error and one for an API exception, behave the
        // same way.
        LxHttpUtil.exec(api.checkUpdate(type), mActivity, true, upgradeResponse -> {
            if (needUpdate(upgradeResponse)) {
                mDialogTask.showUpdateDialog(upgradeResponse, mActivity);
            } else {
                if ("0".equals(type)) {
                    ToastUtils.show(mActivity, "目前APP是最新版本");
                }
                // Runs whenever no update is offered, so APK files left by earlier downloads are
                // removed.
                mDialogTask.clearCacheFile(mActivity);
            }
            return null;
        }, venusHttpError -> {
            if ("0".equals(type)) {
                ToastUtils.show(mActivity, "请稍后再试");
            }
            return null;
        }, venusApiException -> {
            if ("0".equals(type)) {
                ToastUtils.show(mActivity, "请稍后再试");
            }
            return null;
        });
    }

    private boolean needUpdate(UpgradeResponse response) {
        // A null response, or any upgrade value other than the string 1, means no update.
        if (response != null && "1".equals(response.getUpgrade())) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(IDialogTask mDialogTask) {
        this.mDialogTask = mDialogTask;
    }
}
