/*
 * Converts between TcpMsgEntity objects and JSON objects with the keys msg, locationTime, point
 * and _id, where _id carries the entity's status value. toJson writes every key in a fixed order.
 * fromJson accepts keys in any order, skips unknown ones, requires msg, and fills an absent
 * locationTime, point or _id from defaults. One String adapter serves both msg and point, and the
 * constructor fetches all three adapters once. Each method first defers to the Robust PatchProxy
 * and returns the patch result when it reports the call as supported.
 */
package com.dorrenor.module.business.model.entity;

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

public final class TcpMsgEntityJsonAdapter extends JsonAdapter<TcpMsgEntity> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final JsonReader.Options options;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public TcpMsgEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Indices 0 to 3, in this order, drive the branches in fromJson.
    JsonReader.Options of = JsonReader.Options.of("msg", "locationTime", "point", "_id");
    Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"m\u2026ionTime\", \"point\", \"_id\")");
    this.options = of;
    // Shared by msg and point, and fromJson treats a null from it as an error for both keys.
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "msg");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String>(St\u2026ctions.emptySet(), \"msg\")");
    this.stringAdapter = adapter;
    JsonAdapter<Long> adapter2 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "locationTime");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter<Long>(Long\u2026ptySet(), \"locationTime\")");
    this.longAdapter = adapter2;
    JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "_id");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter<Int>(Int::\u2026ctions.emptySet(), \"_id\")");
    this.intAdapter = adapter3;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, TcpMsgEntity tcpMsgEntity) throws IOException {
    if(PatchProxy.proxy(new Object[]{jsonWriter, tcpMsgEntity}, this, changeQuickRedirect, false, 726, new Class[]{JsonWriter.class, TcpMsgEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    if(tcpMsgEntity == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    jsonWriter.beginObject();
    jsonWriter.name("msg");
    this.stringAdapter.toJson(jsonWriter, tcpMsgEntity.getMsg());
    jsonWriter.name("locationTime");
    this.longAdapter.toJson(jsonWriter, Long.valueOf(tcpMsgEntity.getLocationTime()));
    jsonWriter.name("point");
    this.stringAdapter.toJson(jsonWriter, tcpMsgEntity.getPoint());
    jsonWriter.name("_id");
    // status is written under the JSON name _id, which fromJson reads back into status, so the two
    // names must change together.
    this.intAdapter.toJson(jsonWriter, Integer.valueOf(tcpMsgEntity.getStatus()));
    jsonWriter.endObject();
  }

  @Override
  public TcpMsgEntity fromJson(JsonReader jsonReader) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonReader}, this, changeQuickRedirect, false, 725, new Class[]{JsonReader.class}, TcpMsgEntity.class);
    if(proxy.isSupported) {
      return (TcpMsgEntity) proxy.result;
    }
    Intrinsics.checkNotNullParameter(jsonReader, "reader");
    jsonReader.beginObject();
    Integer id = null;
    String msg = null;
    String point = null;
    Long locationTime = null;
    while(jsonReader.hasNext()) {
      // -1 marks a name not in options, and a repeated key overwrites the earlier value.
      int selectName = jsonReader.selectName(this.options);
      if(selectName != -1) {
        if(selectName != 0) {
          if(selectName != 1) {
            if(selectName != 2) {
              if(selectName == 3) {
                Integer fromJson = this.intAdapter.fromJson(jsonReader);
                if(fromJson == null) {
                  throw new JsonDataException("Non-null value '_id' was null at " + jsonReader.getPath());
                }
                id = Integer.valueOf(fromJson.intValue());
              }
            } else {
              point = this.stringAdapter.fromJson(jsonReader);
              // An explicit null for point is rejected, whereas leaving the key out falls back to
              // the default.
              if(point == null) {
                throw new JsonDataException("Non-null value 'point' was null at " + jsonReader.getPath());
              }
            }
          } else {
            Long fromJson2 = this.longAdapter.fromJson(jsonReader);
            if(fromJson2 == null) {
              throw new JsonDataException("Non-null value 'locationTime' was null at " + jsonReader.getPath());
            }
            locationTime = Long.valueOf(fromJson2.longValue());
          }
        } else {
          msg = this.stringAdapter.fromJson(jsonReader);
          if(msg == null) {
            throw new JsonDataException("Non-null value 'msg' was null at " + jsonReader.getPath());
          }
        }
      } else {
        // Unknown keys are skipped together with their values.
        jsonReader.skipName();
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    // msg is the only required key, and without it the method throws after the object has been
    // fully consumed.
    if(msg != null) {
      // locationTime and point take the entity's own defaults (0 and "").
      TcpMsgEntity tcpMsgEntity = new TcpMsgEntity(msg, 0L, "");
      // msg is kept from the first instance. An absent locationTime or point falls back to
      // the default read from that instance.
      TcpMsgEntity copy = tcpMsgEntity.copy(tcpMsgEntity.getMsg(), locationTime == null ? tcpMsgEntity.getLocationTime() : locationTime.longValue(), point == null ? tcpMsgEntity.getPoint() : point);
      // status is not among the constructor or copy arguments, so the setter applies it
      // afterwards, and an absent _id leaves the copy's own status. For example,
      // {"msg":"a","_id":4} gives msg "a", locationTime 0, point "" and status 4.
      copy.setStatus(id == null ? copy.getStatus() : id.intValue());
      return copy;
    }
    // Reached only when msg never appeared, because a null msg already throws inside the loop.
    throw new JsonDataException("Required property 'msg' missing at " + jsonReader.getPath());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GeneratedJsonAdapter(" + "TcpMsgEntity" + ')');
    String result = sb.toString();
    return result;
  }
}
