// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): a date/time picker.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker with one wheel per field (year, month, day, hour, minute, second; setType says
 * which are shown), kept inside the range given to setRangDate.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] lows = new int[6];
    private final int[] selected = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : at(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31, 23, 59, 59);
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                int[] target = selected.clone();
                target[field] = lows[field] + index;
                fill(target, field + 1);
            });
        }
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        int[] target = new int[6];
        for (int i = 0; i < 6; i++) {
            target[i] = value(initial, i);
        }
        fill(target, 0);
    }

    /** Clamps each field into the range allowed by the fields above it and rebinds wheels from "from" on. */
    private void fill(int[] target, int from) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int low = atStart ? value(start, i) : minimum(i);
            int high = atEnd ? value(end, i) : maximum(i, selected);
            if (i == 2) {
                high = Math.min(high, maximum(2, selected));
            }
            int v = Math.max(low, Math.min(high, target[i]));
            selected[i] = v;
            lows[i] = low;
            if (i >= from) {
                List<String> items = new ArrayList<>();
                for (int x = low; x <= high; x++) {
                    // The label is built into every item's text, so isCenterLabel has no effect
                    // here, while the library draws labels apart from the items and, when
                    // isCenterLabel is true, only beside the centre row.
                    items.add((i == 1 ? x + 1 : x) + label(i));
                }
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[i].setCurrentItem(v - low);
            }
            atStart = atStart && v == value(start, i);
            atEnd = atEnd && v == value(end, i);
        }
    }

    private String label(int index) {
        String[] labels = mPickerOptions.labels;
        return labels != null && index < labels.length && labels[index] != null ? labels[index] : "";
    }

    private static int value(Calendar calendar, int index) {
        return calendar.get(FIELDS[index]);
    }

    private static int minimum(int index) {
        return index == 2 ? 1 : 0;
    }

    private static int maximum(int index, int[] chosen) {
        switch (index) {
            case 1:
                return 11;
            case 2:
                Calendar month = at(chosen[0], chosen[1], 1, 0, 0, 0);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            case 4:
            case 5:
                return 59;
            default:
                return 9999;
        }
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    @Override
    protected void returnData(View confirmButton) {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar chosen = at(selected[0], selected[1], selected[2], selected[3], selected[4], selected[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), confirmButton);
        }
    }
}
