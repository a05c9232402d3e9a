// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): told which date/time was confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
