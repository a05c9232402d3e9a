package com.bralevex.library.log.data

import com.bralevex.library.log.picker.PickerItem

/**
 * Region data of the region picker, by level (0 province, 1 city, 2 district, 3 town). Filled once
 * by setItems (covid regionPicker Initializer); until then isReady is false.
 */
object DataSource2 {

    /**
     * Written only under the lock in setItems; readers take no lock.
     */
    private val itemsByLevel = HashMap<Int, List<PickerItem>>()

    @Volatile
    private var ready = false

    fun isReady(): Boolean = ready

    /**
     * Every entry of the level, in the order they were given.
     */
    fun getItems(level: Int): List<PickerItem> = itemsByLevel[level] ?: emptyList()

    /**
     * The entries of the level whose parent is parentId.
     */
    fun getItems(level: Int, parentId: String?): List<PickerItem> =
        getItems(level).filter { it.parentId == parentId }

    /**
     * Replaces all levels at once (index in the list = level) and marks the data ready.
     */
    @Synchronized
    fun setItems(levels: List<List<PickerItem>>) {
        itemsByLevel.clear()
        // getItems returns an empty list for a level missing from the list.
        levels.forEachIndexed { level, items -> itemsByLevel[level] = items }
        // Set last and volatile: a reader that sees true also sees the filled map. Keep this after
        // the fill.
        ready = true
    }
}
