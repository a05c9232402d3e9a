/*
 * Converts HttpResult between JSON and objects with Moshi. The constructor builds one delegate
 * adapter per field and takes the type of data from types[0], so the caller must supply
 * HttpResult's type argument there. fromJson reads keys in any order into locals and builds the
 * result at the end, while toJson always writes all three keys.
 */
package com.bralevex.library.baselibrary.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.collections.emptySet

@Suppress("unused", "RedundantVisibilityModifier")
public class HttpResultJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<HttpResult<T>>() {
  /**
   * Positions 0, 1 and 2 in this list are the cases matched in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): HttpResult<T>? {
    reader.beginObject()

    var code: Int? = null
    var msg: String? = null
    var data: T? = null

    // An absent key leaves its field null, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> msg = nullableStringAdapter.fromJson(reader)
        2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return HttpResult<T>(
        code = code,
        msg = msg,
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value: HttpResult<T>?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)

    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)

    writer.name("data")
    // Null field values are handed to the delegates, which write JSON null, so every key appears
    // in the output.
    nullableTNullableAnyAdapter.toJson(writer, value.data)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(HttpResult)"
}
