package com.dorrenor.module.common.ext

import android.os.SystemClock
import android.view.View

/**
 * The app's click extensions (the code names them click / clicks / clickFilter / preventDoubleClick /
 * bindOnClickEvent / onClick / onViewClick under many packages): all set a click listener that drops
 * a second tap arriving within [MIN_CLICK_INTERVAL] ms of the last accepted one, so a double tap
 * cannot open a screen twice.
 */
const val MIN_CLICK_INTERVAL = 500L

private class FilteredClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    // The first tap always passes, however soon after boot it comes.
    private var lastClickTime = -MIN_CLICK_INTERVAL

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        action(v)
    }
}

fun View.clickFilter(action: (View) -> Unit) = setOnClickListener(FilteredClickListener(action))

fun View.click(action: (View) -> Unit) = clickFilter(action)

fun View.clicks(action: (View) -> Unit) = clickFilter(action)

fun View.preventDoubleClick(action: (View) -> Unit) = clickFilter(action)

fun View.bindOnClickEvent(action: (View) -> Unit) = clickFilter(action)

fun View.onClick(action: (View) -> Unit) = clickFilter(action)

fun View.onViewClick(action: (View) -> Unit) = clickFilter(action)

/** A null listener clears the click listener. */
fun View.onViewClickListener(listener: View.OnClickListener?) {
    if (listener == null) setOnClickListener(null) else clickFilter { listener.onClick(it) }
}
