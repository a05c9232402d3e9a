/*
 * Callbacks a voice page offers so download and management logic can report toasts, progress,
 * errors, confirm dialogs, loading dialogs and deletions back to the UI. It also exposes the
 * hosting activity and whether the page is active.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import android.app.Activity;

public interface PublishView {

    boolean isActive();

    void showToast(String message);

    void deleteVoicePack(String voiceName, int index);

    void onProgressUpdate(String voiceName, int state, int progress);

    void showWaitingLoading(String tip);

    void showConfirmDialog(String voiceName);

    void hideLoading();

    void notifyError(int code, String errorMsg);

    Activity getActivity2();

    /**
     * 隐藏加载对话框
     */
    void dismissWaitingLoading();

    /**
     * 检查自动更新对话框
     */
    void checkAutoUpdateDialog();
}
