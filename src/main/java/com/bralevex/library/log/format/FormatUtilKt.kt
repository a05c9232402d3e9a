/*
 * Display formatting helpers: money and distance from BigDecimal, chat timestamps, month bounds of
 * a Date, digits to Chinese, dp to pixels, address text from a location, and battery level.
 * formatDistanceString feeds formatDistance, which uses toKilometers from 500 metres up, and
 * formatChatTime compares against getTodayStartMillis.
 */
package com.bralevex.library.log.format

import android.content.Context
import android.content.res.Resources
import android.os.BatteryManager
import com.bralevex.library.location.common.entity.VenusLocation
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun BigDecimal.format2Money(unit: Boolean = false): String {
    // Always two decimals, rounded half-even by DecimalFormat's default, so 2.345 gives "2.34" and
    // 2.355 gives "2.36"; with unit the literal 元 is appended.
    val df = if (unit) DecimalFormat("0.00元") else DecimalFormat("0.00")
    return df.format(this)
}

//这个月的第一天第一毫秒的时间
fun Date.getMinDateMonth(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))
    // AM_PM and HOUR are set together to reach midnight, because HOUR is the 12-hour field and
    // alone would keep an afternoon time in the PM half.
    calendar.set(Calendar.AM_PM, calendar.getActualMinimum(Calendar.AM_PM))
    calendar.set(Calendar.HOUR, calendar.getActualMinimum(Calendar.HOUR))
    calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE))
    calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND))
    calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND))
    return calendar.time
}

//这个月的最后一天最后一毫秒的时间
fun Date.getMaxDateMonth(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
    calendar.set(Calendar.AM_PM, calendar.getActualMaximum(Calendar.AM_PM))
    calendar.set(Calendar.HOUR, calendar.getActualMaximum(Calendar.HOUR))
    calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE))
    calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND))
    calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND))
    return calendar.time
}

fun formatDateTime(time: Long): String {
    val format = SimpleDateFormat("MM/dd HH:mm")
    return format.format(Date(time))
}

/**
 * 距离格式化
 */
fun formatDistance(distance: BigDecimal?): String {
    distance?.apply {
        // Below 500 the value is truncated to whole metres, so 499.9 gives "499米"; from 500 it
        // goes through toKilometers.
        return if (this < BigDecimal(500)) {
            "${toInt()}米"
        } else {
            "${toKilometers(distance)}公里"
        }
    }
    return ""
}

/**
 * 聊天消息展示的时间格式化
 */
fun formatChatTime(time: Long): String {
    //时间格式化
    val simpleDateFormat = SimpleDateFormat("MM/dd HH:mm")
    val todayStartTime = getTodayStartMillis()
    return when {
        // %tR prints HH:mm in 24-hour form; the 24 hours before today's midnight get the 昨天
        // prefix, anything older falls back to MM/dd HH:mm.
        time >= todayStartTime -> String.format("%tR", time)
        time >= (todayStartTime - 60 * 60 * 24 * 1000) -> String.format("昨天%tR", time)
        else -> simpleDateFormat.format(Date(time))
    }
}

/**
 * 数字转中文
 */
fun String.digital2Chinese(): String {
    val builder=StringBuilder()
    for (i in indices){
        // Characters other than 0-9 are appended unchanged, so "2024年" becomes "二零二四年".
        var value=substring(i,i+1)
        when (value) {
            "0" -> value = "零"
            "1" -> value = "一"
            "2" -> value = "二"
            "3" -> value = "三"
            "4" -> value = "四"
            "5" -> value = "五"
            "6" -> value = "六"
            "7" -> value = "七"
            "8" -> value = "八"
            "9" -> value = "九"
        }
        builder.append(value)
    }
    return builder.toString()
}

/**
 * 获取当天零点时间,毫秒
 */
fun getTodayStartMillis(): Long {
    val cal = Calendar.getInstance()
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.MILLISECOND] = 0

    return cal.timeInMillis
}

/**
 * 米转公里
 */
fun toKilometers(meter: BigDecimal?): BigDecimal {
    meter?.apply {
        // Dividing by 1000 always terminates, then one decimal is kept rounding half-up: 1234
        // gives 1.2, 1250 gives 1.3.
        return divide(BigDecimal(1000)).setScale(1, BigDecimal.ROUND_HALF_UP)
    }
    return BigDecimal.ZERO
}

fun formatDistanceString(decimal: String?): String {
       decimal?.apply {
         // Non-numeric text, including an empty string, makes the BigDecimal constructor throw
         // NumberFormatException.
         return formatDistance(BigDecimal(this))
       }
       return ""
}
/**
 * dp转px
 */
fun dpToPx(dp: Float): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at density
    // 2.75 is 27.5, giving 28.
    return (dp * scale + 0.5f).toInt()
}

fun VenusLocation.toAddStr(): String {
    val builder=StringBuilder()
    builder.append(district ?: "")
        .append(town ?: "")
    // A non-null aoiName replaces street and street number; null parts are appended as empty text.
    aoiName?.apply {
        builder.append(this)
    } ?: kotlin.run {
        builder.append(street ?: "").append(streetNum ?: "")
    }
    return builder.toString()
}

fun Context.getBatteryCapacity(): Int {
    val batteryMgr = this.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    return batteryMgr.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}
