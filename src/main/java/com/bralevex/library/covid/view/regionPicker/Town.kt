package com.bralevex.library.covid.view.regionPicker

/**
 * One region entry of the region picker data, read by TownJsonAdapter from the short JSON names
 * "n", "t", "a", "y" and "p"; a name absent from the JSON stays null.
 */
data class Town(
    val n: String? = null,
    val t: String? = null,
    val a: String? = null,
    val y: String? = null,
    val p: String? = null
)
