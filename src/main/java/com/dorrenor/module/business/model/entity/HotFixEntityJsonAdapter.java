/*
 * Converts HotFixEntity to and from a JSON object with the keys versionCode and url. The
 * constructor gets a name table and the int and String adapters from a Moshi instance once, and
 * toJson and fromJson reuse them. Both conversion methods first ask PatchProxy whether a patch
 * handles the call, and if so they return its result without running their own body. Reading needs
 * both keys with non-null values and throws JsonDataException otherwise, whereas
 * MessageEntityJsonAdapter falls back to defaults instead.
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

public final class HotFixEntityJsonAdapter extends JsonAdapter<HotFixEntity> {

  /**
   * Key table for selectName: index 0 is versionCode and index 1 is url, and the case numbers in
   * fromJson depend on this order.
   */
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Integer> intAdapter;
  /**
   * Patch hook passed to PatchProxy by toJson and fromJson.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(HotFixEntity)";
  }

  public HotFixEntityJsonAdapter(Moshi moshi) {

    super();
    Intrinsics.checkParameterIsNotNull(moshi, "moshi");
    JsonReader.Options jsonOptions = JsonReader.Options.of(new String[]{"versionCode", "url"});

    Intrinsics.checkExpressionValueIsNotNull(jsonOptions, "JsonReader.Options.of(\"versionCode\", \"url\")");
    options = jsonOptions;
    JsonAdapter<Integer> intTypeAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "versionCode");
    Intrinsics.checkExpressionValueIsNotNull(intTypeAdapter, "moshi.adapter<Int>(Int::\u2026mptySet(), \"versionCode\")");
    intAdapter = intTypeAdapter;
    JsonAdapter<String> stringTypeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
    Intrinsics.checkExpressionValueIsNotNull(stringTypeAdapter, "moshi.adapter<String>(St\u2026ctions.emptySet(), \"url\")");
    stringAdapter = stringTypeAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, HotFixEntity value) throws IOException {
    if (PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, 709, new Class[]{JsonWriter.class, HotFixEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    Intrinsics.checkParameterIsNotNull(writer, "writer");
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // Keys are written in the same order as the options table.
      writer.beginObject();
      writer.name("versionCode");
      intAdapter.toJson(writer, Integer.valueOf(value.getVersionCode()));
      writer.name("url");
      stringAdapter.toJson(writer, value.getUrl());
      writer.endObject();
    }
  }

  @Override
  public HotFixEntity fromJson(JsonReader reader) throws IOException {
    // A patched result is returned as is, skipping the parsing and every check below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 708, new Class[]{JsonReader.class}, HotFixEntity.class);
    if (result.isSupported) {
      return (HotFixEntity) result.result;
    }
    Intrinsics.checkParameterIsNotNull(reader, "reader");
    reader.beginObject();
    Integer versionCode = null;
    String url = null;

    // Each pass consumes one name and its value; a repeated key overwrites the earlier value.
    while(reader.hasNext()) {
      switch(reader.selectName(options)) {
        // Unknown keys are skipped together with their values, so extra fields do not fail the
        // read.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // An explicit null is rejected at once, with the JSON path of the offending value.
          Integer parsedVersionCode = intAdapter.fromJson(reader);
          if (parsedVersionCode != null) {
            versionCode = parsedVersionCode.intValue();
          } else {
            String message = "Non-null value 'versionCode' was null at " + reader.getPath();
            throw new JsonDataException(message);
          }
          break;
        case 1:
          url = stringAdapter.fromJson(reader);
          if (url == null) {
            String message = "Non-null value 'url' was null at " + reader.getPath();
            throw new JsonDataException(message);
          }
      }
    }

    reader.endObject();
    // Missing keys are checked only after the whole object is read, versionCode first: for {} the
    // error names versionCode, and for {"versionCode":3} it names url.
    if (versionCode != null) {
      int versionCodeValue = versionCode.intValue();
      if (url != null) {
        return new HotFixEntity(versionCodeValue, url);
      } else {
        String message = "Required property 'url' missing at " + reader.getPath();
        throw new JsonDataException(message);
      }
    } else {
      String message = "Required property 'versionCode' missing at " + reader.getPath();
      throw new JsonDataException(message);
    }
  }
}
