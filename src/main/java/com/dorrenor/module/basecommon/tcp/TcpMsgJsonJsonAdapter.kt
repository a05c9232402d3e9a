/*
 * Converts TcpMsgJson to and from JSON objects with the keys id, confirm, type, body and time.
 * fromJson collects each key into a nullable local, then builds the object in two steps so that an
 * absent id or confirm takes the class's constructor default.
 */
package com.dorrenor.module.basecommon.tcp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TcpMsgJsonJsonAdapter(moshi: Moshi): JsonAdapter<TcpMsgJson>() {

    /**
     * The index order here must match the cases in fromJson, so id is 0 and time is 4.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "confirm", "type", "body", "time")

    /**
     * Shared by id and body, the two nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "confirm")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "time")

    override fun toJson(writer: JsonWriter, value: TcpMsgJson?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("confirm")
        booleanAdapter.toJson(writer, value.confirm)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TcpMsgJson {
        var id: String? = null
        // Tells an absent id key apart from an explicit null, so a JSON null id is kept rather
        // than replaced by the default.
        var idIsSet = false
        var confirm: Boolean? = null
        var type: Int? = null
        var body: String? = null
        var time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idIsSet = true
                }
                // An explicit JSON null for confirm, type or time throws, while body may be null.
                1 -> confirm = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'confirm' was null at " + reader.path)
                2 -> type = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at " + reader.path)
                3 -> body = nullableStringAdapter.fromJson(reader)
                4 -> time = longAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'time' was null at " + reader.path)
            }
        }
        reader.endObject()
        // Built only to read the constructor defaults; a missing type or time throws here, so for
        // example {"type":1} fails on time.
        val result = TcpMsgJson(
                type = type ?: throw JsonDataException("Required property 'type' missing at " + reader.path),
                body = body,
                time = time ?: throw JsonDataException("Required property 'time' missing at " + reader.path)
        )
        // Defaults fill the gaps, so {"type":1,"time":5} gives id null and confirm false; body
        // equals result.body whenever it is null, so it stays as read.
        return TcpMsgJson(
                id = if (idIsSet) id else result.id,
                confirm = confirm ?: result.confirm,
                type = type,
                body = body ?: result.body,
                time = time
        )
    }

    /**
     * 45 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TcpMsgJson").append(')')
    }
}
