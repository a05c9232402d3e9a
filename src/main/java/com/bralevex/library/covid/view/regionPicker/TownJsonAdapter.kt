/*
 * Reads and writes Town as a JSON object with five string keys, "n", "t", "a", "y" and "p",
 * through one shared String adapter. fromJson records each key it meets and then overlays only
 * those keys onto a default Town. toJson always emits all five keys in that same order.
 */
package com.bralevex.library.covid.view.regionPicker

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TownJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Town>() {
    /**
     * Position in this list is the index selectName returns, so the when branches 0 to 4 must stay
     * in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("n", "t", "a", "y", "p")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "n")

    override fun fromJson(reader: JsonReader): Town? {
        // Each flag becomes 1 once its key is read, even when the JSON value is null. So an
        // explicit null replaces the default, but an absent key keeps it.
        var nBit: Int = 0x0
        var tBit: Int = 0x0
        var aBit: Int = 0x0
        var yBit: Int = 0x0
        var pBit: Int = 0x0
        var n: String? = null
        var t: String? = null
        var a: String? = null
        var y: String? = null
        var p: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                n = nullableStringAdapter.fromJson(reader)
                nBit = 0x1
            }
            1 -> {
                t = nullableStringAdapter.fromJson(reader)
                tBit = 0x1
            }
            2 -> {
                a = nullableStringAdapter.fromJson(reader)
                aBit = 0x1
            }
            3 -> {
                y = nullableStringAdapter.fromJson(reader)
                yBit = 0x1
            }
            4 -> {
                p = nullableStringAdapter.fromJson(reader)
                pBit = 0x1
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        val result = Town()
        // For example, {"n":"X","t":null} yields n = "X" and t = null, while a, y and p keep their
        // values from Town().
        return result.copy(
            n = if (nBit == 0x0) result.n else n,
            t = if (tBit == 0x0) result.t else t,
            a = if (aBit == 0x0) result.a else a,
            y = if (yBit == 0x0) result.y else y,
            p = if (pBit == 0x0) result.p else p
        )
    }

    override fun toJson(writer: JsonWriter, value: Town?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, so a Town read from {} is written back out with all five keys
        // present.
        writer.beginObject()
        writer.name("n")
        nullableStringAdapter.toJson(writer, value.n)
        writer.name("t")
        nullableStringAdapter.toJson(writer, value.t)
        writer.name("a")
        nullableStringAdapter.toJson(writer, value.a)
        writer.name("y")
        nullableStringAdapter.toJson(writer, value.y)
        writer.name("p")
        nullableStringAdapter.toJson(writer, value.p)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Town")
        append(')')
    }
}
