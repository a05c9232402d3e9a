// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): collects the settings of a date/time picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
            String seconds) {
        options.labels = new String[] {year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public TimePickerBuilder setTitleSize(int sizeSp) {
        options.textSizeTitle = sizeSp;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sizeSp) {
        options.textSizeContent = sizeSp;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        options.textColorTitle = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    /**
     * These pickers store but never read the outer text colour, divider colour, visible item count
     * and centre-label switch. The library's wheels apply all of them.
     */
    public TimePickerBuilder setTextColorOut(int color) {
        options.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.bgColorTitle = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerOnly) {
        options.isCenterLabel = centerOnly;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        options.isDialog = dialog;
        return this;
    }

    /** Colour of the dimmed area outside the picker. */
    public TimePickerBuilder setOutSideColor(int color) {
        options.outSideColor = color;
        return this;
    }

    /** Whether a tap outside the picker dismisses it. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** Lunar calendar wheels; this stand-in shows the solar calendar either way. */
    public TimePickerBuilder setLunarCalendar(boolean lunar) {
        options.isLunarCalendar = lunar;
        return this;
    }

    /** Fade of the items away from the centre line; kept in the options, this stand-in draws no fade. */
    public TimePickerBuilder isAlphaGradient(boolean gradient) {
        options.isAlphaGradient = gradient;
        return this;
    }

    /** Line spacing of the wheel items, a multiple of the text height. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        // The wheels here never read this value and keep NumberPicker's own spacing. The library
        // uses it for the item height.
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    /** Whether the title row is shown; kept in the options. */
    public TimePickerBuilder isTitleVisible(boolean visible) {
        options.isTitleVisible = visible;
        return this;
    }

    /** Whether the picked date is shown beside the wheels; kept in the options. */
    public TimePickerBuilder setDisplayDate(boolean display) {
        options.isDisplayDate = display;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
