package com.dorrenor.module.common.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Money formatting of the app (the code names it MoneyFormatter under several packages). The server
 * sends wallet amounts in fen (分); screens show yuan (元) with two decimals.
 */
object MoneyFormatter {

    /**
     * Kept as one shared instance because every fen/yuan conversion divides or multiplies by it.
     */
    private val HUNDRED = BigDecimal(100)

    /**
     * Null, blank, whitespace-only or non-numeric input parses as zero, so every formatter below
     * shows 0.00 instead of throwing.
     */
    private fun parse(value: String?): BigDecimal =
        value?.trim()?.takeIf { it.isNotEmpty() }?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /** fen string -> yuan, two decimals; null or unparsable counts as 0. */
    @JvmStatic
    fun toBigDecimal(fen: String?): BigDecimal = parse(fen).divide(HUNDRED, 2, RoundingMode.HALF_UP)

    /** yuan string -> "1,234.56". */
    @JvmStatic
    fun format(yuan: String?): String = DecimalFormat("#,##0.00").format(parse(yuan))

    /** fen string -> yuan text with two decimals; with [withSign] a positive amount gets a leading "+". */
    @JvmStatic
    fun format(fen: String?, withSign: Boolean): String {
        // HALF_UP at scale 2: "12345" fen gives 123.45, "5" gives 0.05, and a fractional "0.5" fen
        // rounds up to 0.01.
        val yuan = toBigDecimal(fen)
        // toPlainString never uses exponent notation, and the scale-2 value always prints two
        // decimals: "100" fen gives "1.00".
        val text = yuan.toPlainString()
        // Zero and negative amounts get no "+". A negative amount keeps its own "-", so "-250"
        // gives "-2.50".
        return if (withSign && yuan.signum() > 0) "+$text" else text
    }

    /** fen -> yuan text with two decimals. */
    @JvmStatic
    fun formatMoney(fen: BigDecimal?): String =
        (fen ?: BigDecimal.ZERO).divide(HUNDRED, 2, RoundingMode.HALF_UP).toPlainString()

    /** yuan -> text with two decimals; null shows 0.00. */
    @JvmStatic
    fun formatAmount(yuan: BigDecimal?): String =
        (yuan ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** yuan string entered by the user -> fen. */
    @JvmStatic
    fun yuanToFen(yuan: String?): BigDecimal = parse(yuan).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP)
}

/** Amount in yuan with two decimals ("12.5" -> "12.50"). */
fun BigDecimal.pos2(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()

/** Order price in yuan with two decimals; [withUnit] appends "元". */
fun formatPrice(price: BigDecimal?, withUnit: Boolean): String {
    // A null price shows as 0.00.
    val text = (price ?: BigDecimal.ZERO).pos2()
    return if (withUnit) "${text}元" else text
}
