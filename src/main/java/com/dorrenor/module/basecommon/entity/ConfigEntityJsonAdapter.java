/*
 * Converts ConfigEntity to and from a JSON object with five optional string keys, all handled by
 * one String adapter that the constructor gets from Moshi. fromJson reads the keys in any order
 * and skips unknown ones. It then builds a fresh entity and sets every field through its setter,
 * keeping the entity's own value for any key that never appeared. toJson writes the five names in
 * one fixed order. Both methods first offer the call to PatchProxy and run their own body only
 * when the result does not report isSupported.
 */
package com.dorrenor.module.basecommon.entity;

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

public final class ConfigEntityJsonAdapter extends JsonAdapter<ConfigEntity> {
   /**
    * Static hook passed to PatchProxy.proxy by fromJson and toJson.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The position of each name in this list is the case number selectName returns in fromJson, so
    * reordering the list means renumbering the switch.
    */
   public final JsonReader.Options options;
   /**
    * One adapter serves all five fields because they are all String, and a JSON null read through
    * it still counts as the key being present.
    */
   public final JsonAdapter<String> nullableStringAdapter;

   public ConfigEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkParameterIsNotNull(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"customerServicePhone", "policePhone", "privacyPactUrl", "safetyPhone", "userPactUrl"});
      Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"c…etyPhone\", \"userPactUrl\")");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "customerServicePhone");
      Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String?>(S…, \"customerServicePhone\")");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public ConfigEntity fromJson(JsonReader reader) throws IOException {
      Object[] args = new Object[]{reader};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 255, new Class[]{JsonReader.class}, ConfigEntity.class);
      if (result.isSupported) {
         return (ConfigEntity) result.result;
      } else {
         Intrinsics.checkParameterIsNotNull(reader, "reader");
         // beginObject fails unless the next token opens an object, so a top-level JSON null or
         // array is rejected here.
         reader.beginObject();
         // The flags record which keys were present, so absent ones keep the entity's own values.
         boolean customerServicePhoneSet = false;
         String customerServicePhone = null;
         boolean policePhoneSet = false;
         String policePhone = null;
         boolean privacyPactUrlSet = false;
         String privacyPactUrl = null;
         boolean safetyPhoneSet = false;
         String safetyPhone = null;
         boolean userPactUrlSet = false;
         String userPactUrl = null;

         while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for an unknown name. With
            // {"foo":1,"policePhone":"x"}, "foo" goes to case -1, which skips both the name and
            // its value so the loop can go on, and then case 1 stores "x".
            switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // A repeated key overwrites the earlier value, so the last one wins, and an
               // explicit null stores null with the flag set.
               customerServicePhone = this.nullableStringAdapter.fromJson(reader);
               customerServicePhoneSet = true;
               break;
            case 1:
               policePhone = this.nullableStringAdapter.fromJson(reader);
               policePhoneSet = true;
               break;
            case 2:
               privacyPactUrl = this.nullableStringAdapter.fromJson(reader);
               privacyPactUrlSet = true;
               break;
            case 3:
               safetyPhone = this.nullableStringAdapter.fromJson(reader);
               safetyPhoneSet = true;
               break;
            case 4:
               userPactUrl = this.nullableStringAdapter.fromJson(reader);
               userPactUrlSet = true;
               break;
            default:
               break;
            }
         }

         reader.endObject();
         // The fallbacks read this fresh entity's own fields, which are declared without initial
         // values and so are null. A missing key therefore ends up the same as an explicit null.
         ConfigEntity entity = new ConfigEntity();
         if (!customerServicePhoneSet) {
            customerServicePhone = entity.getCustomerServicePhone();
         }

         entity.setCustomerServicePhone(customerServicePhone);
         if (!policePhoneSet) {
            policePhone = entity.getPolicePhone();
         }

         entity.setPolicePhone(policePhone);
         if (!privacyPactUrlSet) {
            privacyPactUrl = entity.getPrivacyPactUrl();
         }

         entity.setPrivacyPactUrl(privacyPactUrl);
         if (!safetyPhoneSet) {
            safetyPhone = entity.getSafetyPhone();
         }

         entity.setSafetyPhone(safetyPhone);
         if (!userPactUrlSet) {
            userPactUrl = entity.getUserPactUrl();
         }

         entity.setUserPactUrl(userPactUrl);
         return entity;
      }
   }

   @Override
   public void toJson(JsonWriter writer, ConfigEntity entity) throws IOException {
      Object[] args = new Object[]{writer, entity};
      // Unlike fromJson, toJson only needs isSupported, because a void method has no result to
      // return.
      if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 256, new Class[]{JsonWriter.class, ConfigEntity.class}, Void.TYPE).isSupported) {
         Intrinsics.checkParameterIsNotNull(writer, "writer");
         // A null entity is refused outright; the message points callers to nullSafe() for
         // nullable values.
         if (entity == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
         } else {
            // The keys are written in the same order as the options list, whatever order they had
            // when read.
            writer.beginObject();
            writer.name("customerServicePhone");
            this.nullableStringAdapter.toJson(writer, entity.getCustomerServicePhone());
            writer.name("policePhone");
            this.nullableStringAdapter.toJson(writer, entity.getPolicePhone());
            writer.name("privacyPactUrl");
            this.nullableStringAdapter.toJson(writer, entity.getPrivacyPactUrl());
            writer.name("safetyPhone");
            this.nullableStringAdapter.toJson(writer, entity.getSafetyPhone());
            writer.name("userPactUrl");
            this.nullableStringAdapter.toJson(writer, entity.getUserPactUrl());
            writer.endObject();
         }
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ConfigEntity)";
   }
}
