package com.bralevex.library.covid.view.regionPicker

import android.content.Context
import com.bralevex.library.log.LogUtil
import com.bralevex.library.log.data.DataSource2
import com.bralevex.library.log.picker.PickerItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the region list of the address picker once a process: assets/town.json, a JSON array of
 * Town entries (n name, a code, p code of the parent region, t and y not used here), off the main
 * thread, into DataSource2 by level: entries without a known parent are provinces (level 0), their
 * children cities (1), then districts (2) and towns (3).
 */
object Initializer {
    private const val TAG = "RegionInitializer"
    private const val ASSET = "town.json"

    @Volatile
    private var loading = false

    @JvmStatic
    fun init(context: Context) {
        // Returns at once if the data is loaded or a load is running. A failed load clears
        // loading, so a later call tries again.
        if (DataSource2.isReady() || loading) return
        loading = true
        // The application context keeps the background thread from holding on to an activity.
        val appContext = context.applicationContext
        Thread {
            try {
                val json = appContext.assets.open(ASSET).bufferedReader().use { it.readText() }
                val moshi = Moshi.Builder().add(Town::class.java, TownJsonAdapter(Moshi.Builder().build())).build()
                val towns: List<Town> = moshi.adapter<List<Town>>(Types.newParameterizedType(List::class.java, Town::class.java))
                    .fromJson(json) ?: emptyList()
                DataSource2.setItems(toLevels(towns))
            } catch (e: Exception) {
                // no region list: the picker shows its empty rows
                LogUtil.e(TAG, "region data not loaded:", e.message)
            } finally {
                // Cleared on success and on failure alike.
                loading = false
            }
        }.start()
    }

    private fun toLevels(towns: List<Town>): List<List<PickerItem>> {
        // Entries without a code are dropped, since no child could name them as parent. Among
        // duplicate codes, the last entry is the one found as parent.
        val items = towns.filter { !it.a.isNullOrEmpty() }.map { TownItem(it) }
        val byCode = items.associateBy { it.getId() }
        val levels = List(4) { ArrayList<PickerItem>() }
        for (item in items) {
            var level = 0
            var parent = byCode[item.getParentId()]
            // The level is the count of known ancestors, capped at 3. Town → district → city →
            // province gives 3, and longer chains or parent loops also stop at 3.
            while (parent != null && level < 3) {
                level++
                parent = byCode[parent.getParentId()]
            }
            // Within a level, entries keep their file order.
            levels[level].add(item)
        }
        return levels
    }

    private class TownItem(private val town: Town) : PickerItem {
        override fun getPickerViewText(): String = town.n.orEmpty()

        override fun getId(): String? = town.a

        override fun getParentId(): String? = town.p
    }
}
