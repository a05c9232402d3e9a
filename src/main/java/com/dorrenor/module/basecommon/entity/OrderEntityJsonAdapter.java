/*
 * Converts OrderEntity to and from a JSON object with six keys: four required strings, a required
 * int orderStatus and an optional string distance. fromJson rejects an explicit null for any
 * required key with a JsonDataException that names the reader path. A missing key instead falls
 * back to the value a no-argument OrderEntity already holds. The merged values are returned
 * through entity.copy rather than set on an entity. toJson writes all six keys in options order,
 * and both methods first defer to PatchProxy.
 */
package com.dorrenor.module.basecommon.entity;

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

public final class OrderEntityJsonAdapter extends JsonAdapter<OrderEntity> {
   /**
    * Static hook passed to PatchProxy.proxy by fromJson and toJson.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public final JsonReader.Options options;
   /**
    * stringAdapter and nullableStringAdapter come from the same moshi.adapter(String.class, ...)
    * request. Non-null is enforced only by the explicit checks in fromJson, not by the adapter.
    */
   public final JsonAdapter<String> stringAdapter;
   /**
    * Obtained for Integer.TYPE, the primitive int, because orderStatus is unboxed before it
    * reaches copy.
    */
   public final JsonAdapter<Integer> intAdapter;
   public final JsonAdapter<String> nullableStringAdapter;

   public OrderEntityJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkParameterIsNotNull(moshi, "moshi");
      // The index of each name here is its case number in fromJson, and the order also matches the
      // argument order of entity.copy.
      JsonReader.Options readerOptions = JsonReader.Options.of(new String[]{"driverNo", "startAddr", "endAddr", "orderNo", "orderStatus", "distance"});
      Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"d…orderStatus\", \"distance\")");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "driverNo");
      Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String>(St…s.emptySet(), \"driverNo\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "orderStatus");
      Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::…mptySet(), \"orderStatus\")");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "distance");
      Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<String?>(S…s.emptySet(), \"distance\")");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public OrderEntity fromJson(JsonReader reader) throws IOException {
      Object[] args = new Object[]{reader};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 270, new Class[]{JsonReader.class}, OrderEntity.class);
      if (result.isSupported) {
         return (OrderEntity) result.result;
      } else {
         Intrinsics.checkParameterIsNotNull(reader, "reader");
         reader.beginObject();
         // Only the nullable distance needs a flag; the other fields are absent exactly when still null.
         boolean distanceSet = false;
         String endAddr = null;
         String startAddr = null;
         String orderNo = null;
         String driverNo = null;
         Integer orderStatus = null;
         String distance = null;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               driverNo = this.stringAdapter.fromJson(reader);
               // The check runs right after the value is read, so an explicit null fails at once;
               // only a key that never appears can reach the default below.
               if (driverNo == null) {
                  throw new JsonDataException("Non-null value 'driverNo' was null at " + reader.getPath());
               }
               break;
            case 1:
               startAddr = this.stringAdapter.fromJson(reader);
               if (startAddr == null) {
                  throw new JsonDataException("Non-null value 'startAddr' was null at " + reader.getPath());
               }
               break;
            case 2:
               endAddr = this.stringAdapter.fromJson(reader);
               if (endAddr == null) {
                  throw new JsonDataException("Non-null value 'endAddr' was null at " + reader.getPath());
               }
               break;
            case 3:
               orderNo = this.stringAdapter.fromJson(reader);
               if (orderNo == null) {
                  throw new JsonDataException("Non-null value 'orderNo' was null at " + reader.getPath());
               }
               break;
            case 4:
               orderStatus = this.intAdapter.fromJson(reader);
               if (orderStatus == null) {
                  throw new JsonDataException("Non-null value 'orderStatus' was null at " + reader.getPath());
               }
               break;
            case 5:
               distance = this.nullableStringAdapter.fromJson(reader);
               distanceSet = true;
               break;
            default:
               break;
            }
         }

         reader.endObject();
         OrderEntity entity = new OrderEntity();
         // With {"orderNo":"A1"}, driverNo, startAddr and endAddr take the fresh entity's values,
         // while orderNo stays "A1".
         if (driverNo == null) {
            driverNo = entity.getDriverNo();
         }

         if (startAddr == null) {
            startAddr = entity.getStartAddr();
         }

         if (endAddr == null) {
            endAddr = entity.getEndAddr();
         }

         if (orderNo == null) {
            orderNo = entity.getOrderNo();
         }

         // If orderStatus was absent, the value comes from the fresh entity, so a missing key
         // never throws here.
         int orderStatusValue = orderStatus != null ? orderStatus : entity.getOrderStatus();

         String distanceValue = distance;
         // distance keeps an explicit null even when the entity's default is not null; only a key
         // that never appeared takes the default.
         if (!distanceSet) {
            distanceValue = entity.getDistance();
         }

         // The fresh entity only supplies defaults and is not returned itself; copy receives the
         // six values in the options order.
         return entity.copy(driverNo, startAddr, endAddr, orderNo, orderStatusValue, distanceValue);
      }
   }

   @Override
   public void toJson(JsonWriter writer, OrderEntity entity) throws IOException {
      Object[] args = new Object[]{writer, entity};
      // Only isSupported is checked, since there is no value to return.
      if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 271, new Class[]{JsonWriter.class, OrderEntity.class}, Void.TYPE).isSupported) {
         Intrinsics.checkParameterIsNotNull(writer, "writer");
         // A null entity is refused with the message pointing to nullSafe(); null fields inside it
         // are written through their adapters.
         if (entity == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
         } else {
            writer.beginObject();
            writer.name("driverNo");
            // The getters' values go straight to the adapters, so a required string that is null
            // inside the entity is not checked on this side.
            this.stringAdapter.toJson(writer, entity.getDriverNo());
            writer.name("startAddr");
            this.stringAdapter.toJson(writer, entity.getStartAddr());
            writer.name("endAddr");
            this.stringAdapter.toJson(writer, entity.getEndAddr());
            writer.name("orderNo");
            this.stringAdapter.toJson(writer, entity.getOrderNo());
            writer.name("orderStatus");
            this.intAdapter.toJson(writer, entity.getOrderStatus());
            writer.name("distance");
            this.nullableStringAdapter.toJson(writer, entity.getDistance());
            writer.endObject();
         }
      }
   }

   @Override
   public String toString() {
      // Fixed label, identical for every instance.
      return "GeneratedJsonAdapter(OrderEntity)";
   }
}
