/*
 * Converts HotFixEntity to and from a JSON object that has two required keys, versionCode and url.
 * fromJson walks the object's names and matches each one by index against the options table. It
 * reads each value with the Int or String adapter obtained from the Moshi instance, then builds
 * the entity once the object is closed. toJson writes both keys in a fixed order. When reading, a
 * key that is missing or explicitly null raises a JsonDataException that carries the reader's JSON
 * path.
 */
package com.dorrenor.module.basecommon.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HotFixEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HotFixEntity>() {
    /**
     * The position in this list is the index that selectName returns: 0 is versionCode and 1 is
     * url, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versionCode", "url")

    /**
     * Int's primitive type and String's class are looked up once here and reused by every fromJson
     * and toJson call on this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "versionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): HotFixEntity {
        var versionCode: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    versionCode = intAdapter.fromJson(reader)
                    if (versionCode == null) {
                        throw JsonDataException("Non-null value 'versionCode' was null at ${reader.path}")
                    }
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, so construction throws instead of
        // defaulting. A key that appears twice keeps the last value read.
        return HotFixEntity(
            versionCode = versionCode ?: throw JsonDataException("Required property 'versionCode' missing at ${reader.path}"),
            url = url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
        )
    }

    /**
     * A null entity is rejected rather than written as JSON null, so callers with nullable values
     * must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HotFixEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("versionCode")
        intAdapter.toJson(writer, value_.versionCode)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HotFixEntity)"
}
