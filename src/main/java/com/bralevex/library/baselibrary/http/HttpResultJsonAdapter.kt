package com.bralevex.library.baselibrary.http

import com.squareup.moshi.JsonReader
import com.squareup.moshi.h
import com.squareup.moshi.p
import com.squareup.moshi.s
import java.lang.reflect.Type
import kotlin.collections.c0

@Suppress("unused", "RedundantVisibilityModifier")
public class HttpResultJsonAdapter<T>(
  moshi: s,
  types: Array<Type>
) : h<HttpResult<T>>() {
  /**
   * Field indices used by the when below: 0 code, 1 msg, 2 data.
   */
  private val options: JsonReader.a = JsonReader.a.a("code", "msg", "data")

  private val nullableIntAdapter: h<Int?> = moshi.a(Int::class.javaObjectType, c0.a(), "code")

  private val nullableStringAdapter: h<String?> =
      moshi.a(String::class.java, c0.a(), "msg")

  /**
   * The adapter for data is resolved from the first type argument, so types must hold at least one
   * element.
   */
  private val nullableTNullableAnyAdapter: h<T?> = moshi.a(types[0], c0.a(),
      "data")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): HttpResult<T>? {
    // Expects a JSON object; fields may arrive in any order, and a repeated name keeps its last
    // value.
    reader.s()

    var code: Int? = null
    var msg: String? = null
    var data: T? = null

    while (reader.w()) {
      when (reader.a(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> msg = nullableStringAdapter.fromJson(reader)
        2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.G()
          // Skipping the value too keeps the reader aligned on the next name.
          reader.H()
        }
      }
    }

    reader.u()

    // Fields absent from the JSON stay null rather than raising an error.
    return HttpResult<T>(
        code = code,
        msg = msg,
        data = data
    )
  }

  public override fun toJson(writer: p, value: HttpResult<T>?) {
    // Null values are rejected here; a nullSafe wrapper is needed to write them.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All three fields are always written, with nulls included as values.
    writer.s()
    writer.a("code")
    nullableIntAdapter.toJson(writer, value.code)

    writer.a("msg")
    nullableStringAdapter.toJson(writer, value.msg)

    writer.a("data")
    nullableTNullableAnyAdapter.toJson(writer, value.data)

    writer.v()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(HttpResult)"
}
