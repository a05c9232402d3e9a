/*
 * Converts between PushMsgEntity objects and JSON objects with the keys type, body and time, using
 * Moshi adapters for int, nullable String and long values that the constructor fetches once.
 * toJson writes all three keys in a fixed order. fromJson reads keys in any order, skips unknown
 * ones, requires type and time, and lets body be absent or null. Both methods first offer the call
 * to the Robust PatchProxy and return its result, without running their own body, when it reports
 * the call as supported.
 */
package com.dorrenor.module.business.model.entity;

import com.dorrenor.module.basecommon.entity.PushMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

/**
 * json转对象
 */
public final class PushMsgEntityJsonAdapter extends JsonAdapter<PushMsgEntity> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Key table for selectName: index 0 is type, 1 is body and 2 is time. The branches in fromJson
   * depend on this order, so reordering the names means renumbering those branches.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> nullableStringAdapter;

  public final JsonAdapter<Long> longAdapter;

  public PushMsgEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("type", "body", "time");
    Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"type\", \"body\", \"time\")");
    this.options = of;
    // Integer.TYPE asks for the adapter for primitive int rather than boxed Integer, and the empty
    // set means no qualifier annotations.
    JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<Int>(Int::\u2026tions.emptySet(), \"type\")");
    this.intAdapter = adapter;
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "body");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter<String?>(S\u2026tions.emptySet(), \"body\")");
    this.nullableStringAdapter = adapter2;
    JsonAdapter<Long> adapter3 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "time");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter<Long>(Long\u2026tions.emptySet(), \"time\")");
    this.longAdapter = adapter3;
  }


  @Override
  public void toJson(JsonWriter jsonWriter, PushMsgEntity pushMsgEntity) throws IOException {
    // When an installed patch reports this call as supported, the patch has already handled the
    // write and the method stops here.
    if(PatchProxy.proxy(new Object[]{jsonWriter, pushMsgEntity}, this, changeQuickRedirect, false, 718, new Class[]{JsonWriter.class, PushMsgEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // A null entity is rejected instead of being written as JSON null, so callers that need null
    // output must wrap this adapter with nullSafe().
    if(pushMsgEntity == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    jsonWriter.beginObject();
    jsonWriter.name("type");
    this.intAdapter.toJson(jsonWriter, Integer.valueOf(pushMsgEntity.getType()));
    jsonWriter.name("body");
    this.nullableStringAdapter.toJson(jsonWriter, pushMsgEntity.getBody());
    jsonWriter.name("time");
    this.longAdapter.toJson(jsonWriter, Long.valueOf(pushMsgEntity.getTime()));
    jsonWriter.endObject();
  }


  @Override
  public PushMsgEntity fromJson(JsonReader jsonReader) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonReader}, this, changeQuickRedirect, false, 717, new Class[]{JsonReader.class}, PushMsgEntity.class);
    if(proxy.isSupported) {
      return (PushMsgEntity) proxy.result;
    }
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    Integer type = null;
    String body = null;
    Long time = null;
    while(jsonReader.hasNext()) {
      // selectName returns the matched index into options, or -1 for a name not in the table. If a
      // key repeats, the later value overwrites the earlier one.
      int selectName = jsonReader.selectName(this.options);
      if(selectName != -1) {
        if(selectName != 0) {
          if(selectName != 1) {
            if(selectName == 2) {
              Long fromJson = this.longAdapter.fromJson(jsonReader);
              if(fromJson == null) {
                throw new JsonDataException("Non-null value 'time' was null at " + jsonReader.getPath());
              }
              time = fromJson.longValue();
            }
          } else {
            // body may be null or absent, and either way it stays null in the result.
            body = this.nullableStringAdapter.fromJson(jsonReader);
          }
        } else {
          Integer fromJson2 = this.intAdapter.fromJson(jsonReader);
          if(fromJson2 == null) {
            throw new JsonDataException("Non-null value 'type' was null at " + jsonReader.getPath());
          }
          type = Integer.valueOf(fromJson2.intValue());
        }
      } else {
        // Unknown keys are dropped along with their whole value, so extra fields from the sender
        // do not break parsing.
        jsonReader.skipName();
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // type is checked before time, so an object missing both reports type. For example,
    // {"type":2,"time":100,"x":1} yields PushMsgEntity(2, null, 100).
    if(type == null) {
      throw new JsonDataException("Required property 'type' missing at " + jsonReader.getPath());
    } else if(time != null) {
      return new PushMsgEntity(type.intValue(), body, time.longValue());
    } else {
      throw new JsonDataException("Required property 'time' missing at " + jsonReader.getPath());
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GeneratedJsonAdapter(" + "PushMsgEntity" + ')');
    String result = sb.toString();
    return result;
  }
}
