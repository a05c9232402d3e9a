package com.bralevex.library.log.picker;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One entry of a region picker wheel: its text (getPickerViewText), its id and the id of the entry
 * one level up that it belongs to.
 */
public interface PickerItem extends IPickerViewData {
    String getId();

    String getParentId();
}
