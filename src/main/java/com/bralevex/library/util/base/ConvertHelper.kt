package com.bralevex.library.util.base

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Money and number conversions of the V line. Amounts from the server are in fen (分); the screens
 * show yuan (元) with two decimals. Text that does not parse counts as 0 (or the given default).
 */
object ConvertHelper {

    private val HUNDRED = BigDecimal(100)

    private fun parse(value: String?): BigDecimal =
        try {
            if (value.isNullOrBlank()) BigDecimal.ZERO else BigDecimal(value.trim().replace(",", ""))
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }

    /** Fen to yuan, two decimals: "12345" -> 123.45. */
    @JvmStatic
    fun fen2yuanDec(fen: String?): BigDecimal = parse(fen).divide(HUNDRED, 2, RoundingMode.HALF_UP)

    /** Fen to yuan text with two decimals; with showSign a positive amount gets a leading "+". */
    @JvmStatic
    @JvmOverloads
    fun fen2yuan(fen: BigDecimal?, showSign: Boolean = false): String {
        val yuan = (fen ?: BigDecimal.ZERO).divide(HUNDRED, 2, RoundingMode.HALF_UP)
        val text = yuan.toPlainString()
        return if (showSign && yuan.signum() > 0) "+$text" else text
    }

    @JvmStatic
    @JvmOverloads
    fun fen2yuan(fen: String?, showSign: Boolean = false): String = fen2yuan(parse(fen), showSign)

    /** Yuan text to fen: "12.3" -> 1230. */
    @JvmStatic
    fun yuan2fenDec(yuan: String?): BigDecimal = parse(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP)

    /** Two decimals without grouping: "1234.5" -> "1234.50". */
    @JvmStatic
    fun formatMoney(yuan: String?): String = DecimalFormat("0.00").format(parse(yuan))

    @JvmStatic
    fun formatMoney(yuan: BigDecimal?): String = DecimalFormat("0.00").format(yuan ?: BigDecimal.ZERO)

    /** Two decimals with thousands separators: "1234.5" -> "1,234.50". */
    @JvmStatic
    fun formatMoneySplite(yuan: String?): String = DecimalFormat("#,##0.00").format(parse(yuan))

    @JvmStatic
    fun round(value: Double, scale: Int): Double =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()

    @JvmStatic
    fun str2Double(value: String?, defaultValue: Double): Double =
        value?.trim()?.toDoubleOrNull() ?: defaultValue

    @JvmStatic
    fun String2Double(value: String?, defaultValue: Double): Double = str2Double(value, defaultValue)

    @JvmStatic
    fun str2Long(value: String?, defaultValue: Long): Long =
        value?.trim()?.toLongOrNull() ?: defaultValue

    @JvmStatic
    fun String2Long(value: String?, defaultValue: Long): Long = str2Long(value, defaultValue)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
