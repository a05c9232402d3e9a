/*
 * Converts OrderEntity to and from a JSON object with Moshi, using String, Int and nullable-String
 * adapters fetched once at construction. fromJson gathers the six known fields into locals and
 * then overlays them on a default OrderEntity, so keys that are absent keep their constructor
 * defaults. toJson writes all six fields in the same fixed order.
 */
package com.dorrenor.module.basecommon.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OrderEntity>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's branches
     * 0–5 depend on it, so reordering names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverNo", "startAddr",
            "endAddr", "orderNo", "orderStatus", "distance")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "driverNo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "orderStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "distance")

    override fun fromJson(reader: JsonReader): OrderEntity {
        reader.beginObject()
        var driverNo: String? = null
        var startAddr: String? = null
        var endAddr: String? = null
        var orderNo: String? = null
        var orderStatus: Int? = null
        var distance: String? = null
        // Marks whether the "distance" key appeared at all, since a null distance alone cannot
        // tell an absent key from an explicit null.
        var hasDistance = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Fields 0–4 reject JSON null with the reader path, so a null local after the loop
                // can only mean the key was missing.
                0 -> driverNo = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'driverNo' was null at ${reader.path}")
                1 -> startAddr = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'startAddr' was null at ${reader.path}")
                2 -> endAddr = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'endAddr' was null at ${reader.path}")
                3 -> orderNo = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'orderNo' was null at ${reader.path}")
                4 -> orderStatus = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'orderStatus' was null at ${reader.path}")
                5 -> {
                    distance = nullableStringAdapter.fromJson(reader)
                    hasDistance = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OrderEntity()
        // Example: {"orderNo":"A1"} yields a default entity with only orderNo replaced, while
        // {"distance":null} sets distance to null instead of keeping its default.
        return result.copy(
                driverNo = driverNo ?: result.driverNo,
                startAddr = startAddr ?: result.startAddr,
                endAddr = endAddr ?: result.endAddr,
                orderNo = orderNo ?: result.orderNo,
                orderStatus = orderStatus ?: result.orderStatus,
                distance = if (hasDistance == 0) result.distance else distance
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderEntity?) {
        // Writing null is refused here rather than emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverNo")
        stringAdapter.toJson(writer, value.driverNo)
        writer.name("startAddr")
        stringAdapter.toJson(writer, value.startAddr)
        writer.name("endAddr")
        stringAdapter.toJson(writer, value.endAddr)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value.orderNo)
        writer.name("orderStatus")
        intAdapter.toJson(writer, value.orderStatus)
        writer.name("distance")
        nullableStringAdapter.toJson(writer, value.distance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderEntity)"
}
