package com.bralevex.library.log.view

import android.view.View
import android.view.ViewGroup

/**
 * Turns getChildAt's null for a bad index into an IndexOutOfBoundsException that names the child
 * count.
 */
fun ViewGroup.get(index: Int): View {
    return getChildAt(index)
        ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}
