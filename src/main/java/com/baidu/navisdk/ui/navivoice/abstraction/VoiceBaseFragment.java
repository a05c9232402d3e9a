/*
 * Base fragment for voice pages that holds an injected VoiceView, text resolver and VoiceListener,
 * and shows the page's dialogs. Subclasses supply createView and initView, and onCreateView calls
 * them once and keeps the resulting root view. A nested builder creates fragments by reflection
 * and injects the same collaborators, and createFragment uses it so child pages inherit this
 * fragment's manager, arguments, resolver and listener. Dialogs go through showDialog2, which
 * shows them only when a voice manager and a live activity exist, and remembers the last one so
 * onDestroy can dismiss it. The waiting dialog is instead held in a static weak reference shared
 * by all instances.
 */
package com.baidu.navisdk.ui.navivoice.abstraction;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.framework.interfaces.voice.VoiceListener;
import com.baidu.navisdk.ui.navivoice.control.VoicePathProvider;
import com.baidu.navisdk.ui.navivoice.utils.VoiceDialogs;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNBaseDialog;
import com.baidu.navisdk.ui.widget.BNCommonProgressDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.statistic.userop.UserOpStatistics;

import java.lang.ref.WeakReference;

/**
 * 语音基础fragment，提供fragment 的基本设置
 */
public abstract class VoiceBaseFragment extends Fragment {

    /**
     * Root view built on the first onCreateView and returned unchanged on later calls.
     */
    protected View rootView;
    /**
     * Last dialog actually shown through showDialog2; dismissDialog and onDestroy close it.
     */
    protected Dialog currentDialog;
    /**
     * Voice manager injected by the builder; showDialog2 refuses to show anything while it is
     * null.
     */
    private VoiceView voiceManager;
    /**
     * Waiting dialog shared by all instances. It is weak so it can be collected, and it is rebuilt
     * when it is gone or owned by another activity.
     */
    private static WeakReference<BNCommonProgressDialog> progressDialogRef;
    /**
     * True between onCreate and onDestroy; it gates the lifecycle forwarding in
     * setUserVisibleHint.
     */
    private boolean created = false;

    /**
     * 语音文字回调接口
     */
    protected AbstractVoicePresenter.TextResolver textResolver;
    protected VoiceListener voiceListener;

    public static VoiceFragmentBuilder createBuilder() {
        return new VoiceFragmentBuilder();
    }

    /**
     * 显示加载对话框
     */
    public synchronized void showWaitingLoading(String strTip) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-VoiceBaseFragment", "showWaitingLoading-> strTip= " + strTip + ", isVisible= " + isVisible());
        }
        if (getActivity() == null || !isVisible()) {
            return;
        }
        dismissWaitingLoading();
        try {
            // A dialog is built when none is held or the held one belongs to another activity,
            // using this fragment's activity as its context.
            BNCommonProgressDialog existing = progressDialogRef == null ? null : progressDialogRef.get();
            if ((existing == null || existing.getOwnerActivity() != getActivity()) && getActivity() != null) {
                BNCommonProgressDialog progressDialog = new BNCommonProgressDialog(getActivity());
                progressDialog.setOwnerActivity(getActivity());
                progressDialogRef = new WeakReference<>(progressDialog);
            }
            if (progressDialogRef != null) {
                BNCommonProgressDialog progressDialog = progressDialogRef.get();
                if (progressDialog != null) {
                    progressDialog.setMessage(strTip);
                    // Goes through showDialog2, so the waiting dialog also becomes currentDialog
                    // and is skipped when no voice manager is set.
                    showDialog2(progressDialog);
                }
            }
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("showWaitingLoading", e);
            }
        }
    }

    /**
     * Shows a confirm dialog whose confirm click calls isVoiceEnabled on the voice manager for the
     * given name. The statistic event is recorded even when showDialog2 declines to show the
     * dialog.
     */
    public void showConfirmDialog(String voiceName) {
        Dialog dialog = VoiceDialogs.createConfirmDialog(getActivity(), new BNBaseDialog.OnNaviClickListener() {
            @Override
            public void onClick() {
                getVoiceManager().isVoiceEnabled(voiceName);
            }
        }, null);
        showDialog2(dialog);
        UserOpStatistics.getInstance().recordEvent("3.12.1.5", "2", null, null);
    }

    /**
     * Dismisses the shared waiting dialog if it is showing and the activity is still alive. Any
     * exception here clears the shared reference, so the next showWaitingLoading builds a fresh
     * dialog.
     */
    public void dismissWaitingLoading() {
        try {
            if (progressDialogRef != null && getActivity() != null && !getActivity().isFinishing()) {
                Dialog progressDialog = progressDialogRef.get();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            progressDialogRef = null;
        }
    }

    /**
     * One-shot: while the stored setting is on, the first call clears it and turns auto update on
     * through the voice manager, and later calls do nothing. The flag is cleared before
     * setAutoUpdate runs, so a throw there does not make the step repeat.
     */
    public void checkAutoUpdateDialog() {
        if (BNSettingManager.isShowVoiceAutoUpdateDialog()) {
            BNSettingManager.setIsShowVoiceAutoUpdateDialog(false);
            getVoiceManager().setAutoUpdate(true);
        }
    }

    protected AbstractVoicePresenter.TextResolver getTextResolver() {
        return textResolver;
    }

    /**
     * Returns null here; subclasses may override it to name the page.
     */
    public String getPageTag() {
        return null;
    }

    public VoiceView getVoiceManager() {
        return voiceManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view means createView and initView run only once per fragment
        // instance, even when the view is requested again.
        if (rootView != null) {
            return rootView;
        }
        rootView = createView();
        initView(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Dismisses both the last shown dialog and the shared waiting dialog, then clears created
        // so later visibility hints no longer call onResume or onPause.
        super.onDestroy();
        dismissDialog();
        dismissWaitingLoading();
        created = false;
    }

    public void dismissDialog() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }

    /**
     * Load view tree and get references
     *
     * @return View
     */
    protected abstract View createView();

    /**
     * Set up data and info to view
     *
     * @param content View created
     */
    protected abstract void initView(View content);

    public boolean isCreated() {
        return created;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (created) {
            if (isVisibleToUser) {
                onResume();
            } else {
                onPause();
            }
        }
    }

    /**
     * Set text resolver to Fragment
     *
     * @param resolver 语音文字回调接口
     */
    private void setTextResolver(AbstractVoicePresenter.TextResolver resolver) {
        this.textResolver = resolver;
    }

    public void setVoiceListener(VoiceListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    /**
     * 传入语音管家
     */
    protected void setVoiceManager(VoiceView voiceManager) {
        this.voiceManager = voiceManager;
    }

    /**
     * Builds a child page that carries this fragment's voice manager, arguments, text resolver and
     * listener. It returns null if the class cannot be instantiated.
     */
    protected <T extends VoiceBaseFragment> VoiceBaseFragment createFragment(Class<T> clazz) {
        return createBuilder()
                .setVoiceManager(getVoiceManager())
                .setArguments(getArguments())
                .setTextResolver(textResolver)
                .setVoiceListener(voiceListener)
                .createFragment(clazz);
    }

    /**
     * Refuses, with a toast, to delete the voice currently in use. TextUtils.equals is used so
     * that a null name matches only a null id. Otherwise it asks for confirmation, and only the
     * confirm click deletes through the voice manager and records the event with the index as
     * text, so index 3 becomes "3".
     */
    public void deleteVoicePack(final String voiceName, final int index) {
        if (TextUtils.equals(voiceName, VoicePathProvider.getInstance().getCurrentVoiceId())) {
            TipTool.onCreateToastDialog(getContext(), "无法删除当前正在使用的语音包");
            return;
        }
        Dialog dialog = VoiceDialogs.createDeleteDialog(getActivity(), new BNBaseDialog.OnNaviClickListener() {
            @Override
            public void onClick() {
                getVoiceManager().deleteVoice(voiceName);
                UserOpStatistics.getInstance().recordEvent("3.12.1.3", index + "", "3", null);
            }
        }, null);
        showDialog2(dialog);
    }

    /**
     * Returns true only when the dialog is shown by this call. A null dialog, one already showing,
     * a missing voice manager, or a missing or finishing activity all return false and leave
     * currentDialog unchanged.
     */
    public boolean showDialog2(Dialog dialog) {
        if (dialog == null) {
            return false;
        }
        if (dialog.isShowing()) {
            LogUtil.e("voice_page-VoiceBaseFragment", "showDialog() dialog is showing");
        }
        // 避免弹窗异常
        if (!dialog.isShowing() && getVoiceManager() != null && getActivity() != null
                && !getActivity().isFinishing()) {
            currentDialog = dialog;
            dialog.show();
            return true;
        }
        return false;
    }

    /**
     * 基础功能方法
     */
    public void showToast(String message) {
        // Uses the parent fragment's context, so this expects the fragment to be nested in another
        // fragment.
        TipTool.onCreateToastDialog(getParentFragment().getContext(), message);
    }

    /**
     * Collects the collaborators to inject. Each setter returns the builder for chaining, and any
     * value left unset stays null on the created fragment.
     */
    public static final class VoiceFragmentBuilder {
        private VoiceView voiceManager;
        private AbstractVoicePresenter.TextResolver textResolver;
        private Bundle arguments;
        private VoiceListener voiceListener;

        public VoiceFragmentBuilder setVoiceManager(VoiceView voiceManager) {
            this.voiceManager = voiceManager;
            return this;
        }

        public VoiceFragmentBuilder setVoiceListener(VoiceListener voiceListener) {
            this.voiceListener = voiceListener;
            return this;
        }

        public VoiceFragmentBuilder setTextResolver(AbstractVoicePresenter.TextResolver resolver) {
            this.textResolver = resolver;
            return this;
        }

        public VoiceFragmentBuilder setArguments(Bundle arguments) {
            this.arguments = arguments;
            return this;
        }

        /**
         * Create fragment with class is provided.
         *
         * @param clazz Fragment class
         * @return VoiceBaseFragment
         */
        public <T extends VoiceBaseFragment> VoiceBaseFragment createFragment(Class<T> clazz) {
            VoiceBaseFragment fragment = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor. Any exception is
                // only logged, and the method then returns null.
                fragment = clazz.newInstance();
                fragment.setVoiceManager(voiceManager);
                fragment.setVoiceListener(voiceListener);
                fragment.setTextResolver(textResolver);
                // Arguments are set only when given; otherwise the new fragment keeps none.
                if (arguments != null) {
                    fragment.setArguments(arguments);
                }
            } catch (Exception e) {
                if (LogUtil.LOGGABLE) {
                    e.printStackTrace();
                    LogUtil.printException("voice_page-VoiceBaseFragment-create ", e);
                }
            }
            return fragment;
        }
    }
}
