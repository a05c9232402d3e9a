package com.dorrenor.module.common.ext

import android.view.View
import app.core.module.common.util.click.SingleClickListener

/**
 * The app's click extensions (the code names them click / clicks / clickFilter / preventDoubleClick /
 * bindOnClickEvent / onClick / onViewClick under many packages): all set a [SingleClickListener], which
 * drops a second tap arriving within 500 ms of the last accepted one, so a double tap cannot open a
 * screen twice.
 */
private class FilteredClickListener(private val action: (View) -> Unit) : SingleClickListener() {
    /**
     * A tap that SingleClickListener drops never reaches action.
     */
    override fun onSingleClick(v: View) = action(v)
}

/**
 * A view holds one click listener, so each call replaces the previous one.
 */
fun View.clickFilter(action: (View) -> Unit) = setOnClickListener(FilteredClickListener(action))

/**
 * The names below are all aliases of clickFilter, so changing clickFilter changes all of them.
 */
fun View.click(action: (View) -> Unit) = clickFilter(action)

fun View.clicks(action: (View) -> Unit) = clickFilter(action)

fun View.preventDoubleClick(action: (View) -> Unit) = clickFilter(action)

fun View.bindOnClickEvent(action: (View) -> Unit) = clickFilter(action)

fun View.onClick(action: (View) -> Unit) = clickFilter(action)

fun View.onViewClick(action: (View) -> Unit) = clickFilter(action)

/** A null listener clears the click listener. */
fun View.onViewClickListener(listener: View.OnClickListener?) {
    // A non-null listener is wrapped, so it also gets double-tap filtering.
    if (listener == null) setOnClickListener(null) else clickFilter { listener.onClick(it) }
}
