/*
 * Converts between TokenExpiredEntity objects and JSON objects with the optional, nullable keys
 * token and msg, using one nullable String adapter for both. fromJson skips unknown keys and fills
 * any key that never appeared from a default instance whose fields are both null, so an absent key
 * and an explicit JSON null give the same result. toJson writes both keys, nulls included. Both
 * methods defer to the Robust PatchProxy first and return the patch result when it reports the
 * call as supported.
 */
package com.dorrenor.module.business.model.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class TokenExpiredEntityJsonAdapter extends JsonAdapter<TokenExpiredEntity> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Index 0 is token and 1 is msg, matching the branches in fromJson.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<String> nullableStringAdapter;
  @Override
  public TokenExpiredEntity fromJson(JsonReader reader) throws IOException {
    Object[] objArr = new Object[1];
    objArr[0] = reader;
    PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 727, new Class[]{JsonReader.class}, TokenExpiredEntity.class);
    if(proxy.isSupported) {
      return (TokenExpiredEntity) proxy.result;
    }
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String tokenValue = null;
    String msgValue = null;
    // These flags record that a key appeared, even with a null value, so an explicit null is kept
    // rather than replaced by the default.
    boolean tokenSet = false;
    boolean msgSet = false;
    while (reader.hasNext()) {
      int selectName = reader.selectName(this.options);
      if (selectName == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (selectName == 0) {
        tokenValue = this.nullableStringAdapter.fromJson(reader);
        tokenSet = true;
      } else if (selectName == 1) {
        msgValue = this.nullableStringAdapter.fromJson(reader);
        msgSet = true;
      }
    }
    reader.endObject();
    // Mask 3 sets bits 1 and 2, so this default instance has token and msg both null.
    TokenExpiredEntity tokenExpiredEntity = new TokenExpiredEntity(null, null, 3, null);
    // Absent properties keep the entity's default values
    String token = tokenSet ? tokenValue : tokenExpiredEntity.getToken();
    String msg = msgSet ? msgValue : tokenExpiredEntity.getMsg();
    // A fresh entity is built from the chosen values, and the default instance serves only to
    // supply defaults.
    return new TokenExpiredEntity(token, msg);
  }

  public TokenExpiredEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("token", "msg");
    Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"token\", \"msg\")");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "token");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter<String?>(S\u2026ions.emptySet(), \"token\")");
    this.nullableStringAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter jsonWriter, TokenExpiredEntity tokenExpiredEntity) throws IOException {
    if(PatchProxy.proxy(new Object[]{jsonWriter, tokenExpiredEntity}, this, changeQuickRedirect, false, 728, new Class[]{JsonWriter.class, TokenExpiredEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    Intrinsics.checkNotNullParameter(jsonWriter, "writer");
    // A null entity falls through to the NullPointerException below instead of producing JSON
    // null.
    if(tokenExpiredEntity != null) {
      jsonWriter.beginObject();
      jsonWriter.name("token");
      this.nullableStringAdapter.toJson(jsonWriter, tokenExpiredEntity.getToken());
      jsonWriter.name("msg");
      this.nullableStringAdapter.toJson(jsonWriter, tokenExpiredEntity.getMsg());
      jsonWriter.endObject();
      return;
    }
    throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // Returns the fixed text GeneratedJsonAdapter(TokenExpiredEntity), which names only the target
    // type.
    StringBuilder sb = new StringBuilder();
    sb.append("GeneratedJsonAdapter(" + "TokenExpiredEntity" + ')');
    String result = sb.toString();
    return result;
  }
}
