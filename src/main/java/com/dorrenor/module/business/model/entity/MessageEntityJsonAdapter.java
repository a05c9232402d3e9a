/*
 * Converts MessageEntity to and from a JSON object whose keys are the 19 constructor properties
 * plus _id for recordId. The constructor gets seven typed adapters from Moshi once. toJson writes
 * every key in a fixed order. fromJson gathers the values into locals, builds the entity by
 * copying a fully defaulted instance, and then sets recordId, which copy does not carry. Required
 * keys reject an explicit null but fall back to defaults when absent, so a missing key never fails
 * the read. Both conversion methods ask PatchProxy first and return a patched result when it is
 * supported.
 */
package com.dorrenor.module.business.model.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class MessageEntityJsonAdapter extends JsonAdapter<MessageEntity> {

  /**
   * Key table for selectName: each key's index is its case number in fromJson, ending with _id at
   * 19, so inserting a key shifts every later case.
   */
  public final JsonReader.Options options;
  /**
   * Primitive long adapter, shared by id and time.
   */
  public final JsonAdapter<Long> longAdapter;
  /**
   * Primitive int adapter, shared by type, topFlag and _id.
   */
  public final JsonAdapter<Integer> intAdapter;
  /**
   * String adapter for title and content; fromJson rejects a null result from it.
   */
  public final JsonAdapter<String> stringAdapter;
  /**
   * Boxed Integer adapter shared by appCode, isPush, showRegion, broadcastFlag and contextType,
   * for which null is a valid value.
   */
  public final JsonAdapter<Integer> nullableIntAdapter;
  /**
   * Requested exactly like stringAdapter (String.class with no qualifiers); the two differ only in
   * whether fromJson accepts a null result.
   */
  public final JsonAdapter<String> nullableStringAdapter;
  /**
   * Boxed Long adapter for messageTime and topInvalidTime.
   */
  public final JsonAdapter<Long> nullableLongAdapter;
  /**
   * Patch hook passed to PatchProxy by toJson and fromJson.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(MessageEntity)";
  }

  public MessageEntityJsonAdapter(Moshi moshi) {

    super();
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonReader.Options jsonOptions = JsonReader.Options.of(new String[]{"id", "type", "title", "content", "time", "appCode", "skipId", "isPush", "messageNo", "showRegion", "topFlag", "broadcastFlag", "broadcastText", "summary", "coverPicture", "contextType", "context", "messageTime", "topInvalidTime", "_id"});

    Intrinsics.checkExpressionValueIsNotNull(jsonOptions, "JsonReader.Options.of(\"i\u2026 \"topInvalidTime\", \"_id\")");
    options = jsonOptions;
    JsonAdapter<Long> longTypeAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "id");
    Intrinsics.checkExpressionValueIsNotNull(longTypeAdapter, "moshi.adapter<Long>(Long\u2026ections.emptySet(), \"id\")");
    longAdapter = longTypeAdapter;
    JsonAdapter<Integer> intTypeAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "type");
    Intrinsics.checkExpressionValueIsNotNull(intTypeAdapter, "moshi.adapter<Int>(Int::\u2026tions.emptySet(), \"type\")");
    intAdapter = intTypeAdapter;
    JsonAdapter<String> stringTypeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
    Intrinsics.checkExpressionValueIsNotNull(stringTypeAdapter, "moshi.adapter<String>(St\u2026ions.emptySet(), \"title\")");
    stringAdapter = stringTypeAdapter;
    JsonAdapter<Integer> nullableIntTypeAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "appCode");
    Intrinsics.checkExpressionValueIsNotNull(nullableIntTypeAdapter, "moshi.adapter<Int?>(Int:\u2026ns.emptySet(), \"appCode\")");
    nullableIntAdapter = nullableIntTypeAdapter;
    JsonAdapter<String> nullableStringTypeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "skipId");
    Intrinsics.checkExpressionValueIsNotNull(nullableStringTypeAdapter, "moshi.adapter<String?>(S\u2026ons.emptySet(), \"skipId\")");
    nullableStringAdapter = nullableStringTypeAdapter;
    JsonAdapter<Long> nullableLongTypeAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "messageTime");
    Intrinsics.checkExpressionValueIsNotNull(nullableLongTypeAdapter, "moshi.adapter<Long?>(Lon\u2026mptySet(), \"messageTime\")");
    nullableLongAdapter = nullableLongTypeAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, MessageEntity value) throws IOException {
    // If a patch handles serialization, nothing below is written.
    if (PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, 716, new Class[]{JsonWriter.class, MessageEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // Writes all 20 keys in the order of the options table.
      writer.beginObject();
      writer.name("id");
      longAdapter.toJson(writer, Long.valueOf(value.getId()));
      writer.name("type");
      intAdapter.toJson(writer, Integer.valueOf(value.getType()));
      writer.name("title");
      stringAdapter.toJson(writer, value.getTitle());
      writer.name("content");
      stringAdapter.toJson(writer, value.getContent());
      writer.name("time");
      longAdapter.toJson(writer, Long.valueOf(value.getTime()));
      writer.name("appCode");
      nullableIntAdapter.toJson(writer, value.getAppCode());
      writer.name("skipId");
      nullableStringAdapter.toJson(writer, value.getSkipId());
      writer.name("isPush");
      nullableIntAdapter.toJson(writer, value.getIsPush());
      writer.name("messageNo");
      nullableStringAdapter.toJson(writer, value.getMessageNo());
      writer.name("showRegion");
      nullableIntAdapter.toJson(writer, value.getShowRegion());
      writer.name("topFlag");
      intAdapter.toJson(writer, Integer.valueOf(value.getTopFlag()));
      writer.name("broadcastFlag");
      nullableIntAdapter.toJson(writer, value.getBroadcastFlag());
      writer.name("broadcastText");
      nullableStringAdapter.toJson(writer, value.getBroadcastText());
      writer.name("summary");
      nullableStringAdapter.toJson(writer, value.getSummary());
      writer.name("coverPicture");
      nullableStringAdapter.toJson(writer, value.getCoverPicture());
      writer.name("contextType");
      nullableIntAdapter.toJson(writer, value.getContextType());
      writer.name("context");
      nullableStringAdapter.toJson(writer, value.getContext());
      writer.name("messageTime");
      nullableLongAdapter.toJson(writer, value.getMessageTime());
      writer.name("topInvalidTime");
      nullableLongAdapter.toJson(writer, value.getTopInvalidTime());
      // recordId goes out last under _id, the name that fromJson reads back at index 19.
      writer.name("_id");
      intAdapter.toJson(writer, Integer.valueOf(value.getRecordId()));
      writer.endObject();
    }
  }

  @Override
  public MessageEntity fromJson(JsonReader reader) throws IOException {
    // A patched result is returned as is, skipping the parsing, the null checks and the defaults.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 715, new Class[]{JsonReader.class}, MessageEntity.class);
    if (result.isSupported) {
      return (MessageEntity) result.result;
    }
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    reader.beginObject();
    // Locals stay null until their key is read, which is how an absent required key is told apart
    // after the loop.
    Long id = null;
    Integer type = null;
    String title = null;
    String content = null;
    Long time = null;
    Integer appCode = null;
    String skipId = null;
    Integer isPush = null;
    String messageNo = null;
    Integer showRegion = null;
    Integer topFlag = null;
    Integer broadcastFlag = null;
    String broadcastText = null;
    String summary = null;
    String coverPicture = null;
    Integer contextType = null;
    String context = null;
    Long messageTime = null;
    Long topInvalidTime = null;
    Integer recordId = null;
    // The *Set flags record that an optional key appeared, even with a null value; an absent key
    // takes the default instance's value instead, which is null for each of these fields.
    boolean appCodeSet = false;
    boolean skipIdSet = false;
    boolean isPushSet = false;
    boolean messageNoSet = false;
    boolean showRegionSet = false;
    boolean broadcastFlagSet = false;
    boolean broadcastTextSet = false;
    boolean summarySet = false;
    boolean coverPictureSet = false;
    boolean contextTypeSet = false;
    boolean contextSet = false;
    boolean messageTimeSet = false;
    boolean topInvalidTimeSet = false;

    // One name and value per pass; a repeated key overwrites the earlier value, and for optional
    // keys the flag stays true.
    while(reader.hasNext()) {
      switch(reader.selectName(options)) {
        // Unknown keys are skipped together with their values, so extra fields do not fail the
        // read.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          id = longAdapter.fromJson(reader);
          // Required keys reject an explicit null at once, naming the JSON path; absence is
          // handled after the loop instead.
          if (id == null) {
            throw new JsonDataException("Non-null value 'id' was null at " + reader.getPath());
          }
          break;
        case 1:
          type = intAdapter.fromJson(reader);
          if (type == null) {
            throw new JsonDataException("Non-null value 'type' was null at " + reader.getPath());
          }
          break;
        case 2:
          title = stringAdapter.fromJson(reader);
          if (title == null) {
            throw new JsonDataException("Non-null value 'title' was null at " + reader.getPath());
          }
          break;
        case 3:
          content = stringAdapter.fromJson(reader);
          if (content == null) {
            throw new JsonDataException("Non-null value 'content' was null at " + reader.getPath());
          }
          break;
        case 4:
          time = longAdapter.fromJson(reader);
          if (time == null) {
            throw new JsonDataException("Non-null value 'time' was null at " + reader.getPath());
          }
          break;
        case 5:
          appCode = nullableIntAdapter.fromJson(reader);
          // Set even when the value read is null, which marks the key as present.
          appCodeSet = true;
          break;
        case 6:
          skipId = nullableStringAdapter.fromJson(reader);
          skipIdSet = true;
          break;
        case 7:
          isPush = nullableIntAdapter.fromJson(reader);
          isPushSet = true;
          break;
        case 8:
          messageNo = nullableStringAdapter.fromJson(reader);
          messageNoSet = true;
          break;
        case 9:
          showRegion = nullableIntAdapter.fromJson(reader);
          showRegionSet = true;
          break;
        case 10:
          topFlag = intAdapter.fromJson(reader);
          if (topFlag == null) {
            throw new JsonDataException("Non-null value 'topFlag' was null at " + reader.getPath());
          }
          break;
        case 11:
          broadcastFlag = nullableIntAdapter.fromJson(reader);
          broadcastFlagSet = true;
          break;
        case 12:
          broadcastText = nullableStringAdapter.fromJson(reader);
          broadcastTextSet = true;
          break;
        case 13:
          summary = nullableStringAdapter.fromJson(reader);
          summarySet = true;
          break;
        case 14:
          coverPicture = nullableStringAdapter.fromJson(reader);
          coverPictureSet = true;
          break;
        case 15:
          contextType = nullableIntAdapter.fromJson(reader);
          contextTypeSet = true;
          break;
        case 16:
          context = nullableStringAdapter.fromJson(reader);
          contextSet = true;
          break;
        case 17:
          messageTime = nullableLongAdapter.fromJson(reader);
          messageTimeSet = true;
          break;
        case 18:
          topInvalidTime = nullableLongAdapter.fromJson(reader);
          topInvalidTimeSet = true;
          break;
        case 19:
          // _id fills recordId, which is applied after copy because no constructor takes it.
          recordId = intAdapter.fromJson(reader);
          if (recordId == null) {
            throw new JsonDataException("Non-null value '_id' was null at " + reader.getPath());
          }
          break;
        // selectName returns only -1 or an index from 0 to 19, so this branch is not reached.
        default:
          break;
      }
    }

    reader.endObject();
    // 未出现在 JSON 中的属性取默认实例的值
    MessageEntity defaults = new MessageEntity(0L, 0, null, null, 0L, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, 524287, null);
    // For {"id":5,"title":"Hi","appCode":null} this yields id 5, title Hi, an empty content, time,
    // type and topFlag 0, and appCode null; copy also goes through PatchProxy, so a patch can
    // replace the result.
    MessageEntity entity = defaults.copy(id != null ? id.longValue() : defaults.getId(),
        type != null ? type.intValue() : defaults.getType(), title == null ? defaults.getTitle() : title,
        content == null ? defaults.getContent() : content, time != null ? time.longValue() : defaults.getTime(),
        !appCodeSet ? defaults.getAppCode() : appCode, !skipIdSet ? defaults.getSkipId() : skipId,
        !isPushSet ? defaults.getIsPush() : isPush, !messageNoSet ? defaults.getMessageNo() : messageNo,
        !showRegionSet ? defaults.getShowRegion() : showRegion,
        topFlag != null ? topFlag.intValue() : defaults.getTopFlag(),
        !broadcastFlagSet ? defaults.getBroadcastFlag() : broadcastFlag,
        !broadcastTextSet ? defaults.getBroadcastText() : broadcastText,
        !summarySet ? defaults.getSummary() : summary,
        !coverPictureSet ? defaults.getCoverPicture() : coverPicture,
        !contextTypeSet ? defaults.getContextType() : contextType, !contextSet ? defaults.getContext() : context,
        !messageTimeSet ? defaults.getMessageTime() : messageTime,
        !topInvalidTimeSet ? defaults.getTopInvalidTime() : topInvalidTime);
    // copy leaves recordId at 0, so it is set here, and without an _id key it stays 0.
    entity.setRecordId(recordId != null ? recordId.intValue() : entity.getRecordId());
    return entity;
  }
}
