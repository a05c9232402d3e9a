/*
 * A placeholder picker entry under parent key, whose id is the key repeated twice.
 */
package com.bralevex.library.log.picker

class EmptyPickerItem internal constructor(private val key: String ) : PickerItem {
    override fun getPickerViewText(): String = "暂无数据"

    override fun getId() = key + key

    override fun getParentId() = key
}
