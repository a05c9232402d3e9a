// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview, not served by any registry): an item that supplies its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
