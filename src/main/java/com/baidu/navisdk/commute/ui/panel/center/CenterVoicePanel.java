/*
 * Shows or hides a voice button, keeps its animation in step with whether it actually became
 * visible, and reports which bound views are currently on screen. setVoiceBtnVisible turns a
 * boolean into VISIBLE or GONE, applies it through updateVisibility, and then starts or stops the
 * animation depending on whether the button accepted the change.
 */
package com.baidu.navisdk.commute.ui.panel.center;

import android.view.View;

import com.baidu.navisdk.ui.routeguide.asr.view.BNVoiceBtn;
import com.baidu.navisdk.ui.routeguide.mapmode.iview.UiBoundProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 通勤页面中心面板，包含语音按钮
 *
 */
public class CenterVoicePanel implements UiBoundProvider {

    /**
     * 语音按钮
     */
    private BNVoiceBtn voiceButton;

    /**
     * 所有遮盖的面板，除了中心图标面板
     */
    private View contentBoundView;
    private View footBoundView;



    /**
     * 是否显示语音按钮
     *
     * @param isShow 是否显示语音按钮
     */
    public void setVoiceBtnVisible(boolean isShow) {
        int visible = isShow ? View.VISIBLE : View.GONE;

        boolean updateSuc = updateVisibility(visible);
        // The animation runs only when showing was requested and accepted; a refused, missing or
        // hidden button stops it instead.
        if (visible == View.VISIBLE && updateSuc) {
            startVoiceAnim();
        } else {
            stopVoiceAnim();
        }
    }

    /**
     * Returns true only when the button exists and canShow() allows it; otherwise the button is
     * forced to GONE whatever was requested.
     */
    public boolean updateVisibility(int visible) {
        if (voiceButton != null) {
            if (voiceButton.canShow()) {
                voiceButton.setVisibility(visible);
                return true;
            }
            voiceButton.setVisibility(View.GONE);
        }

        return false;
    }

    public void startVoiceAnim() {
        if (voiceButton != null) {
            voiceButton.startAnim();
        }
    }

    public void stopVoiceAnim() {
        if (voiceButton != null) {
            voiceButton.stopAnim();
        }
    }

    @Override
    public View[] addUiBound() {
        List<View> viewList = new ArrayList<>();
        // isShown() also requires every ancestor to be visible, so hidden panels add no bounds;
        // the result may be an empty array.
        if (contentBoundView != null && contentBoundView.isShown()) {
            viewList.add(contentBoundView);
        }
        if (footBoundView != null && footBoundView.isShown()) {
            viewList.add(footBoundView);
        }
        return viewList.toArray(new View[viewList.size()]);
    }



}
