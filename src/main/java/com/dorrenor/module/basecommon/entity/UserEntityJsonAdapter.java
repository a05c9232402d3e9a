/*
 * Maps UserEntity objects to and from JSON objects through Moshi. The constructor builds one table
 * of 25 key names and five delegate adapters, and both directions share them. fromJson reads each
 * known key into a local by its index in that table and records which keys were present. It then
 * starts from a default UserEntity and overwrites only the fields whose keys appeared, so absent
 * keys keep the entity's defaults. toJson names all 25 keys in one fixed order and hands each
 * value to its delegate. Each method first offers the call to PatchProxy and skips its own body
 * when the proxy reports it as supported.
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
import com.squareup.moshi.Types;

import kotlin.collections.SetsKt;

import java.io.IOException;
import java.util.List;

public final class UserEntityJsonAdapter extends JsonAdapter<UserEntity> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * selectName returns a key's position in this table, so cases 0 to 24 in fromJson depend on this
   * exact order; adding or reordering a name requires matching changes to the switch.
   */
  public final JsonReader.Options options;

  /**
   * Shared by auditStatus, businessTypeCode, driverStatus and rideTypeCode for both reading and
   * writing; it is requested for the boxed Integer class so a JSON null can come back as null.
   */
  public final JsonAdapter<Integer> nullableIntAdapter;

  public final JsonAdapter<String> nullableStringAdapter;

  public final JsonAdapter<Long> nullableLongAdapter;

  /**
   * Same String type as nullableStringAdapter, but used only for token and uid, whose reading code
   * rejects a null result.
   */
  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<List<UserEntity.Extension>> nullableListOfExtensionAdapter;

  
  public UserEntityJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options names = JsonReader.Options.of("auditStatus", "businessTypeCode", "businessTypeShow",
      "carColor", "carNo", "carTypeName", "cityCode", "cityName", "driverNo", "driverStatus",
      "driverStatusShow", "failMsg", "fuelType", "getDriverLicenseDate", "idcard", "name",
      "phone", "rideTypeCode", "rideTypeShow", "seats", "submitTime", "token", "uid",
      "carExtension", "userExtension");
    options = names;
    // The empty set asks Moshi for an adapter with no qualifier annotations; the last argument is
    // the property name Moshi is given for this lookup.
    JsonAdapter<Integer> adapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "auditStatus");
    nullableIntAdapter = adapter;
    JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "businessTypeShow");
    nullableStringAdapter = adapter1;
    JsonAdapter<Long> adapter3 = moshi.adapter(Long.class, SetsKt.emptySet(), "submitTime");
    nullableLongAdapter = adapter3;
    JsonAdapter<String> adapter4 = moshi.adapter(String.class, SetsKt.emptySet(), "token");
    stringAdapter = adapter4;
    // Types.newParameterizedType builds the List<UserEntity.Extension> type so Moshi can resolve
    // an adapter that also handles the element type; carExtension and userExtension share this one
    // instance.
    JsonAdapter<List<UserEntity.Extension>> adapter5 = moshi.adapter(Types.newParameterizedType(List.class, UserEntity.Extension.class), SetsKt.emptySet(), "carExtension");
    nullableListOfExtensionAdapter = adapter5;
  }

  @Override
  public UserEntity fromJson(JsonReader reader) throws IOException {
    // When the proxy reports the call as supported, its result is returned and the JSON is never
    // read from this reader.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, 280, new Class[]{JsonReader.class}, UserEntity.class);
    if(result.isSupported) {
      return((UserEntity)result.result);
    }
    // The input must be a JSON object; Moshi's reader raises a JsonDataException for any other
    // token here.
    reader.beginObject();
    Integer auditStatus = null;
    Integer businessTypeCode = null;
    String businessTypeShow = null;
    String carColor = null;
    String carNo = null;
    String carTypeName = null;
    String cityCode = null;
    String cityName = null;
    String driverNo = null;
    Integer driverStatus = null;
    String driverStatusShow = null;
    String failMsg = null;
    String fuelType = null;
    String getDriverLicenseDate = null;
    String idcard = null;
    String name = null;
    String phone = null;
    Integer rideTypeCode = null;
    String rideTypeShow = null;
    String seats = null;
    Long submitTime = null;
    String token = null;
    String uid = null;
    List<UserEntity.Extension> carExtension = null;
    List<UserEntity.Extension> userExtension = null;
    // These flags separate a missing key from a key sent as null: {"carNo":null} sets carNoSet and
    // stores null over the default, while omitting carNo keeps the default. Only the first 21
    // fields have flags; token and uid rely on their null checks instead, and the two extension
    // lists have none.
    boolean auditStatusSet = false;
    boolean businessTypeCodeSet = false;
    boolean businessTypeShowSet = false;
    boolean carColorSet = false;
    boolean carNoSet = false;
    boolean carTypeNameSet = false;
    boolean cityCodeSet = false;
    boolean cityNameSet = false;
    boolean driverNoSet = false;
    boolean driverStatusSet = false;
    boolean driverStatusShowSet = false;
    boolean failMsgSet = false;
    boolean fuelTypeSet = false;
    boolean getDriverLicenseDateSet = false;
    boolean idcardSet = false;
    boolean nameSet = false;
    boolean phoneSet = false;
    boolean rideTypeCodeSet = false;
    boolean rideTypeShowSet = false;
    boolean seatsSet = false;
    boolean submitTimeSet = false;
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins, because each case simply overwrites its
      // local.
      switch (reader.selectName(options)) {
        case 0:
          auditStatus = nullableIntAdapter.fromJson(reader);
          auditStatusSet = true;
          break;
        case 1:
          businessTypeCode = nullableIntAdapter.fromJson(reader);
          businessTypeCodeSet = true;
          break;
        case 2:
          businessTypeShow = nullableStringAdapter.fromJson(reader);
          businessTypeShowSet = true;
          break;
        case 3:
          carColor = nullableStringAdapter.fromJson(reader);
          carColorSet = true;
          break;
        case 4:
          carNo = nullableStringAdapter.fromJson(reader);
          carNoSet = true;
          break;
        case 5:
          carTypeName = nullableStringAdapter.fromJson(reader);
          carTypeNameSet = true;
          break;
        case 6:
          cityCode = nullableStringAdapter.fromJson(reader);
          cityCodeSet = true;
          break;
        case 7:
          cityName = nullableStringAdapter.fromJson(reader);
          cityNameSet = true;
          break;
        case 8:
          driverNo = nullableStringAdapter.fromJson(reader);
          driverNoSet = true;
          break;
        case 9:
          driverStatus = nullableIntAdapter.fromJson(reader);
          driverStatusSet = true;
          break;
        case 10:
          driverStatusShow = nullableStringAdapter.fromJson(reader);
          driverStatusShowSet = true;
          break;
        case 11:
          failMsg = nullableStringAdapter.fromJson(reader);
          failMsgSet = true;
          break;
        case 12:
          fuelType = nullableStringAdapter.fromJson(reader);
          fuelTypeSet = true;
          break;
        case 13:
          getDriverLicenseDate = nullableStringAdapter.fromJson(reader);
          getDriverLicenseDateSet = true;
          break;
        case 14:
          idcard = nullableStringAdapter.fromJson(reader);
          idcardSet = true;
          break;
        case 15:
          name = nullableStringAdapter.fromJson(reader);
          nameSet = true;
          break;
        case 16:
          phone = nullableStringAdapter.fromJson(reader);
          phoneSet = true;
          break;
        case 17:
          rideTypeCode = nullableIntAdapter.fromJson(reader);
          rideTypeCodeSet = true;
          break;
        case 18:
          rideTypeShow = nullableStringAdapter.fromJson(reader);
          rideTypeShowSet = true;
          break;
        case 19:
          seats = nullableStringAdapter.fromJson(reader);
          seatsSet = true;
          break;
        case 20:
          submitTime = nullableLongAdapter.fromJson(reader);
          submitTimeSet = true;
          break;
        case 21:
          token = stringAdapter.fromJson(reader);
          // An explicit JSON null for token fails at once, and the message includes the reader's
          // current path; a missing token key does not fail.
          if (token == null) {
            throw new JsonDataException("Non-null value 'token' was null at " + reader.getPath());
          }
          break;
        case 22:
          uid = stringAdapter.fromJson(reader);
          if (uid == null) {
            throw new JsonDataException("Non-null value 'uid' was null at " + reader.getPath());
          }
          break;
        case 23:
          carExtension = nullableListOfExtensionAdapter.fromJson(reader);
          break;
        case 24:
          userExtension = nullableListOfExtensionAdapter.fromJson(reader);
          break;
        // Unknown keys return -1; both the name and its whole value, including nested objects or
        // arrays, are skipped so extra fields do not break parsing.
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // The fallbacks below read this fresh entity's own defaults, so whatever the UserEntity
    // constructor assigns survives for every field whose key was absent.
    UserEntity result1 = new UserEntity();
    result1.setAuditStatus(auditStatusSet ? auditStatus : result1.getAuditStatus());
    result1.setBusinessTypeCode(businessTypeCodeSet ? businessTypeCode : result1.getBusinessTypeCode());
    result1.setBusinessTypeShow(businessTypeShowSet ? businessTypeShow : result1.getBusinessTypeShow());
    result1.setCarColor(carColorSet ? carColor : result1.getCarColor());
    result1.setCarNo(carNoSet ? carNo : result1.getCarNo());
    result1.setCarTypeName(carTypeNameSet ? carTypeName : result1.getCarTypeName());
    result1.setCityCode(cityCodeSet ? cityCode : result1.getCityCode());
    result1.setCityName(cityNameSet ? cityName : result1.getCityName());
    result1.setDriverNo(driverNoSet ? driverNo : result1.getDriverNo());
    result1.setDriverStatus(driverStatusSet ? driverStatus : result1.getDriverStatus());
    result1.setDriverStatusShow(driverStatusShowSet ? driverStatusShow : result1.getDriverStatusShow());
    result1.setFailMsg(failMsgSet ? failMsg : result1.getFailMsg());
    result1.setFuelType(fuelTypeSet ? fuelType : result1.getFuelType());
    result1.setGetDriverLicenseDate(getDriverLicenseDateSet ? getDriverLicenseDate : result1.getGetDriverLicenseDate());
    result1.setIdcard(idcardSet ? idcard : result1.getIdcard());
    result1.setName(nameSet ? name : result1.getName());
    result1.setPhone(phoneSet ? phone : result1.getPhone());
    result1.setRideTypeCode(rideTypeCodeSet ? rideTypeCode : result1.getRideTypeCode());
    result1.setRideTypeShow(rideTypeShowSet ? rideTypeShow : result1.getRideTypeShow());
    result1.setSeats(seatsSet ? seats : result1.getSeats());
    result1.setSubmitTime(submitTimeSet ? submitTime : result1.getSubmitTime());
    // Here token is null only when the key was absent, because a present null already threw above;
    // in that case the entity's default token is kept.
    result1.setToken(token != null ? token : result1.getToken());
    result1.setUid(uid != null ? uid : result1.getUid());
    // The extension lists are assigned without a presence check, so an absent key always leaves
    // them null, even if the constructor gives them another default.
    result1.setCarExtension(carExtension);
    result1.setUserExtension(userExtension);
    return result1;
  }

  @Override
  public void toJson(JsonWriter writer, UserEntity value) throws IOException {
    // Same proxy check as in fromJson; a supported call writes nothing from this method.
    if (PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, 281, new Class[]{JsonWriter.class, UserEntity.class}, Void.TYPE).isSupported) {
      return;
    }
    // The adapter does not accept a null entity itself; a caller that needs to write null has to
    // wrap it with nullSafe().
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("auditStatus");
    nullableIntAdapter.toJson(writer, value.getAuditStatus());
    writer.name("businessTypeCode");
    nullableIntAdapter.toJson(writer, value.getBusinessTypeCode());
    writer.name("businessTypeShow");
    nullableStringAdapter.toJson(writer, value.getBusinessTypeShow());
    writer.name("carColor");
    nullableStringAdapter.toJson(writer, value.getCarColor());
    writer.name("carNo");
    nullableStringAdapter.toJson(writer, value.getCarNo());
    writer.name("carTypeName");
    nullableStringAdapter.toJson(writer, value.getCarTypeName());
    writer.name("cityCode");
    nullableStringAdapter.toJson(writer, value.getCityCode());
    writer.name("cityName");
    nullableStringAdapter.toJson(writer, value.getCityName());
    writer.name("driverNo");
    nullableStringAdapter.toJson(writer, value.getDriverNo());
    writer.name("driverStatus");
    nullableIntAdapter.toJson(writer, value.getDriverStatus());
    writer.name("driverStatusShow");
    nullableStringAdapter.toJson(writer, value.getDriverStatusShow());
    writer.name("failMsg");
    nullableStringAdapter.toJson(writer, value.getFailMsg());
    writer.name("fuelType");
    nullableStringAdapter.toJson(writer, value.getFuelType());
    writer.name("getDriverLicenseDate");
    nullableStringAdapter.toJson(writer, value.getGetDriverLicenseDate());
    writer.name("idcard");
    nullableStringAdapter.toJson(writer, value.getIdcard());
    writer.name("name");
    nullableStringAdapter.toJson(writer, value.getName());
    writer.name("phone");
    nullableStringAdapter.toJson(writer, value.getPhone());
    writer.name("rideTypeCode");
    nullableIntAdapter.toJson(writer, value.getRideTypeCode());
    writer.name("rideTypeShow");
    nullableStringAdapter.toJson(writer, value.getRideTypeShow());
    writer.name("seats");
    nullableStringAdapter.toJson(writer, value.getSeats());
    writer.name("submitTime");
    nullableLongAdapter.toJson(writer, value.getSubmitTime());
    writer.name("token");
    // token and uid are written through stringAdapter, the same delegate that enforces non-null
    // values on reading.
    stringAdapter.toJson(writer, value.getToken());
    writer.name("uid");
    stringAdapter.toJson(writer, value.getUid());
    writer.name("carExtension");
    nullableListOfExtensionAdapter.toJson(writer, value.getCarExtension());
    writer.name("userExtension");
    nullableListOfExtensionAdapter.toJson(writer, value.getUserExtension());
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returned as the adapter's description, so it identifies this adapter wherever Moshi prints
    // it.
    return "GeneratedJsonAdapter(UserEntity)";
  }
}
