// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): the settings a builder collects for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorConfirm = 0xff057dff;
    public int textColorCancel = 0xff057dff;
    public int textColorTitle = 0xff000000;
    public int textColorCenter = 0xff2a2a2a;
    public boolean isAlphaGradient = false;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorOut = 0xffa8a8a8;
    public int bgColorWheel = 0xffffffff;
    public int bgColorTitle = 0xfff5f5f5;
    public int dividerColor = 0xffd5d5d5;
    public int itemsVisibleCount = 9;
    public boolean isCenterLabel = true;
    public boolean isDialog;
    public boolean cyclic;
    public int outSideColor = -1;
    public boolean cancelable = true;
    public boolean isRestoreItem;
    public boolean isLunarCalendar;
    public boolean isTitleVisible = true;
    public boolean isDisplayDate;

    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
