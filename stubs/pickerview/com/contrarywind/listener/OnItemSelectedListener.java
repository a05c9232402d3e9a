// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served by any registry): told which item a wheel stopped on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
