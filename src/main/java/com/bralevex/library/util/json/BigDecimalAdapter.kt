/*
 * Moshi adapter that writes BigDecimal as a JSON string and reads it back from one.
 */
package com.bralevex.library.util.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

/**
 * des：bigDecimal 序列化和反序列化适配器
 */
object BigDecimalAdapter {

    @FromJson
    fun fromJson(string: String): BigDecimal{
        // Throws NumberFormatException for non-numeric text.
        return BigDecimal(string)
    }

    @ToJson
    fun toJson(value: BigDecimal): String{
        return value.toString()
    }
}
