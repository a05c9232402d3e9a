/*
 * Moshi adapter for a generic HttpResult<T> envelope with the JSON keys code, msg and data. The
 * caller supplies T's type in the constructor, and that choice selects the adapter used for data.
 * Reading requires code and msg to be present and non-null, while data may be absent or null.
 * Writing emits the three keys in a fixed order. Both directions first offer the call to
 * PatchProxy.
 */
package com.dorrenor.module.basecommon.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.lang.reflect.Type;

public final class HttpResultJsonAdapter<T> extends JsonAdapter<HttpResult<T>> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final JsonReader.Options options;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<T> nullableTNullableAnyAdapter;

  
  /**
   * types must hold at least one element; types[0] is taken as T, and an empty array fails here
   * with an index error.
   */
  public HttpResultJsonAdapter(Moshi moshi, Type[] types) {
    super();
    JsonReader.Options names = JsonReader.Options.of("code", "msg", "data");
    options = names;
    // Integer.TYPE selects Moshi's primitive int adapter, which does not accept a JSON null.
    JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "code");
    intAdapter = adapter;
    JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "msg");
    stringAdapter = adapter1;
    // The adapter for data is resolved from the caller's type argument, so data is decoded as
    // whatever type T stands for.
    JsonAdapter<T> adapter3 = moshi.adapter(types[0], SetsKt.emptySet(), "data");
    nullableTNullableAnyAdapter = adapter3;
  }

  @Override
  public void toJson(JsonWriter writer, HttpResult<T> value) throws IOException {
    // A supported proxy call replaces the whole write and returns before any output.
    if (PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, 328, new Class[]{JsonWriter.class, HttpResult.class}, Void.TYPE).isSupported) {
      return;
    }
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("code");
    intAdapter.toJson(writer, value.getCode());
    writer.name("msg");
    stringAdapter.toJson(writer, value.getMsg());
    writer.name("data");
    nullableTNullableAnyAdapter.toJson(writer, value.getData());
    writer.endObject();
  }

  @Override
  public HttpResult<T> fromJson(JsonReader reader) throws IOException {
    // A supported proxy call returns its result without touching the reader.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 327, new Class[]{JsonReader.class}, HttpResult.class);
    if(result.isSupported) {
      return((HttpResult)result.result);
    }
    reader.beginObject();
    Integer code = null;
    String msg = null;
    T data = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          // The null check gives a named error for code before the value is unboxed.
          Integer code1 = intAdapter.fromJson(reader);
          if (code1 == null) {
            throw new JsonDataException("Non-null value 'code' was null at " + reader.getPath());
          }
          code = code1.intValue();
          break;
        case 1:
          msg = stringAdapter.fromJson(reader);
          if (msg == null) {
            throw new JsonDataException("Non-null value 'msg' was null at " + reader.getPath());
          }
          break;
        case 2:
          // data has no null check: {"code":0,"msg":"ok"} and {"code":0,"msg":"ok","data":null}
          // both build a result with null data.
          data = nullableTNullableAnyAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // The loop accepts any subset of keys, so missing required keys are detected only here:
    // {"code":0} gets past the loop and fails on msg.
    if (code == null) {
      throw new JsonDataException("Required property 'code' missing at " + reader.getPath());
    }
    if (msg == null) {
      throw new JsonDataException("Required property 'msg' missing at " + reader.getPath());
    }
    // The result is built only after both required values are known, through the constructor
    // rather than setters.
    return new HttpResult<T>(code.intValue(),msg,data);
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(HttpResult)";
  }
}
