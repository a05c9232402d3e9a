// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry): a one- or two-level options picker.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * A picker over one list, or two linked lists (the second list shown depends on the item chosen in
 * the first).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnItemSelectedListener(this::bindSecond);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options2 = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        bindSecond(0);
    }

    private void bindSecond(int index) {
        if (options2 == null) {
            return;
        }
        List<T> items = index >= 0 && index < options2.size() && options2.get(index) != null
                ? options2.get(index) : Collections.emptyList();
        wheel2.setAdapter(new ArrayWheelAdapter<>(items));
        // The second wheel always goes back to its first item, whatever isRestoreItem says. The
        // library keeps its position unless isRestoreItem is set.
        wheel2.setCurrentItem(0);
    }

    @Override
    protected void returnData(View confirmButton) {
        if (mPickerOptions.optionsSelectListener != null) {
            // No third wheel exists here, so options3 is always 0.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    options2 == null ? 0 : wheel2.getCurrentItem(), 0, confirmButton);
        }
    }
}
