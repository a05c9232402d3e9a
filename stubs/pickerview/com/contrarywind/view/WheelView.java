// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served by any registry): a scrolling wheel on the platform NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A scrolling wheel, built on the platform NumberPicker. Items show
 * IPickerViewData.getPickerViewText(), or toString() for other objects.
 */
@SuppressWarnings("rawtypes")
public class WheelView extends NumberPicker {
    private WheelAdapter adapter;
    private boolean cyclic = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        refresh();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // NumberPicker reports each value it passes while scrolling, so this listener can fire
        // several times in one fling, while the library's wheel calls it once, when it settles.
        setOnValueChangedListener(listener == null ? null : (picker, oldValue, newValue) -> listener.onItemSelected(newValue));
    }

    private void refresh() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
            texts[i] = text;
        }
        int current = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.min(current, texts.length - 1));
        setWrapSelectorWheel(cyclic);
    }
}
