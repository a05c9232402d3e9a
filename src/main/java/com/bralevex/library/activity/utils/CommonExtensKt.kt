/*
 * Turns epoch-millisecond timestamps into short display strings, labelling today or tomorrow by
 * comparing against the start of today from CommonUtils and formatting with SimpleDateFormat in
 * the default locale.
 */
package com.bralevex.library.activity.utils

import com.bralevex.library.log.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.getFriendlyDateTime(): String {
    val tomorrowStart = CommonUtils.getTodayStartMillis() + TimeUnit.DAYS.toMillis(1)
    // Any value below the start of tomorrow, earlier days included, takes the first branch;
    // exactly 24 hours later starts the third.
    return when {
        this < tomorrowStart -> {
            "今天 ${getMonthDay("HH:mm")}"
        }

        this >= tomorrowStart &&
                this < tomorrowStart + TimeUnit.DAYS.toMillis(1) -> {
            "明天 ${getMonthDay("HH:mm")}"
        }

        else -> {
            Date(this).getMonthDay("MM/dd HH:mm")
        }
    }
}

fun Date.getMonthDay(pattern: String = "MM/dd"): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}

fun Long.getMonthDay(pattern: String): String {
    return Date(this).getMonthDay(pattern)
}
