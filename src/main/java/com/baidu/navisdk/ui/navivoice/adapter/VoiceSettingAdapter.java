/*
 * Shows a single row with a switch for automatic voice updates. Binding reads the stored setting
 * to draw the switch. A tap flips the stored setting and redraws the icon. It then asks the native
 * voice control to update data with the new value, records the change and turns off the
 * auto-update dialog flag.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.statistic.userop.UserOpManager;

public class VoiceSettingAdapter extends BaseVoiceAdapter {


    public VoiceSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSettingViewHolder((BaseVoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSettingViewHolder(parent, viewType);
    }

    public BaseVoiceViewHolder createSettingViewHolder(ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.nsdk_voice_setting_item, parent, false);
        return new SettingViewHolder(header);
    }


    /**
     * Holders that are not setting holders are ignored; each bind sets a new click listener that
     * replaces the old one.
     */
    public void bindSettingViewHolder(final BaseVoiceViewHolder baseHolder, int position) {
        if (baseHolder instanceof SettingViewHolder) {
            final SettingViewHolder settingHolder = (SettingViewHolder) baseHolder;
            boolean isVoiceSettingOn = BNSettingManager.isVoiceAutoUpdate();
            updateSwitchIcon(settingHolder.settingButton, isVoiceSettingOn);
            settingHolder.settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read again at tap time rather than captured at bind time, so each tap flips
                    // the current value.
                    boolean isVoiceSettingOn = BNSettingManager.isVoiceAutoUpdate();
                    updateSwitchIcon(settingHolder.settingButton, !isVoiceSettingOn);
                    BNSettingManager.setIsVoiceAutoUpdate(!isVoiceSettingOn);
                    // The new setting value, true when auto update was just turned on.
                    boolean isManaAllUpdate = !isVoiceSettingOn;
                    JNIVoicePersonalityControl.sInstance.triggerUpdateVoiceData(isManaAllUpdate);
                    // Records "2" when the switch was on and is being turned off, and "1" when it
                    // is being turned on.
                    UserOpManager.getInstance().recordEvent("3.12.1.4",
                            isVoiceSettingOn ? "2" : "1", null, null);
                    //关闭自动更新对话框
                    BNSettingManager.setIsShowVoiceAutoUpdateDialog(false);
                }
            });
        }
    }

    /**
     * A null view is ignored; otherwise the check-in icon means on and the check-out icon means
     * off.
     */
    private void updateSwitchIcon(ImageView currentSwitch, boolean isOpen) {
        if (null == currentSwitch) return;
        if (isOpen) {
            currentSwitch.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.nsdk_set_checkin_icon));
        } else {
            currentSwitch.setImageDrawable(JarUtils.getResources().getDrawable(R.drawable.nsdk_set_checkout_icon));
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, so creation ignores the view type.
        return 1;
    }
}
