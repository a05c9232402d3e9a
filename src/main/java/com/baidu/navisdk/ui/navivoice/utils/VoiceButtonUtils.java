/*
 * Binds click handlers and refreshes the look of voice list items from a VoiceRecord's numeric
 * download and audition states. Click handlers read the button or record state when tapped, not
 * when bound. They forward the voice id or record to the supplied listener, and log user-op
 * statistics for download and use clicks. The update methods map each state code to a progress,
 * drawable or text color on the given views.
 */
package com.baidu.navisdk.ui.navivoice.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceItemClickListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.widget.BNDownloadProgressButton;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;

public class VoiceButtonUtils {

    private static final String TAG = "BNVoiceButtonUtils";

    /**
     * 设置下载进度按钮监听
     * @param button
     * @param voice
     * @param listener
     */
    public void bindDownloadButton(final BNDownloadProgressButton button, final VoiceRecord voice, final TipListener listener) {
        if (button == null) { // 控件异常，不处理
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.e(TAG, "downloadBtnClick() : button state is" + button.getState());
                // The null listener is only checked when tapped, so binding still replaces any
                // earlier click handler on the button.
                if (listener == null) { // 监听置空
                    return;
                }
                String voiceType = getVoiceType(voice);
                // Only states 1 to 4 act and any other state just logs; download (1) and use (4)
                // also record a user-op statistic tagged with the voice type.
                if (button.getState() == 1) { // 点击下载
                    com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().addOp("3.12.3.1", voiceType, voice.getId(), voice.getStatisticInfo());
                    listener.onDownloadClick(voice.getId());
                } else if (button.getState() == 2) { // 暂停下载
                    listener.onPauseClick(voice.getId());
                } else if (button.getState() == 3) { // 继续下载
                    listener.onResumeClick(voice.getId());
                } else if (button.getState() == 4) { // 使用
                    com.baidu.navisdk.util.statistic.userop.UserOpStatistics.getInstance().addOp("3.12.3.2", voiceType, voice.getId(), voice.getStatisticInfo());
                    listener.onUseClick(voice.getId());
                }
            }
        });
    }

    /**
     * 刷新下载状态View
     * @param voice
     * @param downloadView
     */
    public void updateVoiceStatusView(VoiceRecord voice, com.baidu.navisdk.ui.navivoice.widget.VoiceDownloadStatusView downloadView) {
        // voice and its download info must be non-null, as they are dereferenced without a check.
        int state = voice.getDownloadInfo().getState();
        switch (state) {
            // States 0 and 3 take progress from VoiceDownloadController by voice key, while 1 and
            // 5 use the progress stored in the record itself.
            case 0:
                downloadView.setStaticProgress(com.baidu.navisdk.ui.navivoice.control.VoiceDownloadController.getInstance().getDownloadProgress(voice.getVoiceKey()));
                break;
            case 1:
            case 5:
                downloadView.setStaticProgress(voice.getDownloadInfo().getProgress());
                break;
            // Only state 2 uses the downloading style; 4 and 7 share the downloaded look, and
            // codes outside 0 to 8 leave the view as it was.
            case 2:
                downloadView.setDownloadingProgress(voice.getDownloadInfo().getProgress());
                break;
            case 3:
                downloadView.setStaticProgress(com.baidu.navisdk.ui.navivoice.control.VoiceDownloadController.getInstance().getDownloadProgress(voice.getVoiceKey()));
                break;
            case 4:
            case 7:
                downloadView.showDownloaded();
                break;
            case 6:
                downloadView.showDownloadFailed();
                break;
            case 8:
                downloadView.showInUse();
                break;
        }
    }
    /**
     * 获得语音类型
     * @param voice
     * @return id 以 "4-" 开头时为 "4" 或 "5"，否则为 "2"
     */
    public static  String getVoiceType(VoiceRecord voice) {
        // Example: id "4-abc" with source type 1 gives "4", and with any other source type "5"; id
        // "abc" gives "2" whatever its source type. The id must be non-null.
        String voiceType = "2";
        if (voice.getId().startsWith("4-")) {
            if (voice.getSourceType() == 1) {
                voiceType = "4";
            } else {
                voiceType = "5";
            }
        }
        return voiceType;
    }

    /**
     * 设置试听监听
     * @param auditionBtn
     * @param voice
     * @param listener
     */
    public void setAuditionClickListener(View auditionBtn, final VoiceRecord voice, final RecordActionListener listener) {
        // Binding is skipped silently when the view or record is null, leaving any earlier handler
        // in place.
        if (auditionBtn != null && voice != null) {
            auditionBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    LogUtil.e(TAG, "auditionClick() : status is" + voice.getAuditionStatus());
                    if (listener == null) { // 监听置空
                        return;
                    }
                    // getAuditionInfo() must be non-null here, as it is dereferenced before the
                    // status check.
                    if (TextUtils.isEmpty(voice.getAuditionInfo().getUrl())) { // 无试听url，不处理
                        return;
                    }
                    // Status 1 and any unknown status fall through both branches, so taps while
                    // loading are ignored.
                    if (voice.getAuditionStatus() == 0 || voice.getAuditionStatus() == 3) { // 点击试听
                        listener.onAuditionStart(voice);
                    } else if (voice.getAuditionStatus() == 2) { // 试听中，点击结束试听
                        listener.onAuditionStop(voice);
                    }
                }
            });
        }
    }

    /**
     * 更新试听状态
     * @param voice
     * @param ivAudition 按钮控件
     * @param tvAudition 文字显示控件1
     * @param tvAuditionText 文字显示控件2
     * @param normalColor 默认文字颜色
     * @param selectColor 选中文字颜色
     * @param isShowAuditionText 是否需要改变文字颜色
     */
    public void updateAuditionButton(VoiceRecord voice,ImageView ivAudition, TextView tvAudition, TextView tvAuditionText, int normalColor, int selectColor, boolean isShowAuditionText) {
        Drawable auditionDrawable = null;
        // Without a voice nothing is updated, not even the views' current drawable or colors.
        if (null == voice) {
            return;
        }
        // Statuses 1, 2 and 3 overwrite both colors with the playing color, so both text views get
        // the same color; status 0 keeps the caller's normal and select colors. The parameters are
        // only reassigned locally.
        switch (voice.getAuditionStatus()) {
            case 0: // 未播放
                auditionDrawable = JarUtils.getResources().getDrawable(R.drawable.bnav_voice_audition_play);
                break;
            case 1: // 加载数据中
                auditionDrawable = JarUtils.getResources().getDrawable(R.drawable.bnav_voice_audition_loading_anim);
                normalColor = selectColor = JarUtils.getResources().getColor(R.color.nsdk_voice_audition_playing_text_color);
                break;
            case 2: // 播放中
                auditionDrawable = JarUtils.getResources().getDrawable(R.drawable.bnav_voice_audition_stop);
                normalColor = selectColor = JarUtils.getResources().getColor(R.color.nsdk_voice_audition_playing_text_color);
                break;
            case 3:
                auditionDrawable = JarUtils.getResources().getDrawable(R.drawable.bnav_voice_audition_play);
                normalColor = selectColor = JarUtils.getResources().getColor(R.color.nsdk_voice_audition_playing_text_color);
                break;
            // An unknown status leaves auditionDrawable null, so the image view below is cleared.
            default:
                LogUtil.e(TAG, "changeAuditionBtnStatus error");
        }
        // Colors change only when isShowAuditionText is true; the icon is updated either way.
        if (isShowAuditionText) {
            if (tvAudition != null) {
                tvAudition.setTextColor(normalColor);
            }
            if (tvAuditionText != null) {
                tvAuditionText.setTextColor(selectColor);
            }
        }
        if (ivAudition != null) {
            ivAudition.setImageDrawable(auditionDrawable);
        }
    }

    /**
     * 设置voice 点击监听
     * @param view view 也可以是layout
     * @param voice
     * @param listener
     * @param tipType
     */
    public void setItemClickListener(View view, final VoiceRecord voice, final VoiceItemClickListener listener, final int tipType) {
        // tipType is captured at bind time and passed back unchanged with the record on each
        // click.
        if (view != null && voice != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(voice, tipType);
                    }
                }
            });
        }
    }
}
