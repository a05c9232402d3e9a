/*
 * Converts a JSON object with five optional string fields to and from a ConfigEntity, using one
 * nullable String adapter for every field. Reading matches each key against a prebuilt option list
 * and records which keys appeared. It then builds a fresh ConfigEntity and overwrites only the
 * fields whose keys were present, so absent keys keep whatever value ConfigEntity() starts with.
 * Writing emits the five keys in a fixed order.
 */
package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigEntity>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson; reordering
     * them without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerServicePhone", "policePhone",
            "privacyPactUrl", "safetyPhone", "userPactUrl")

    /**
     * One adapter serves all five fields, so each field accepts either a JSON string or a JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "customerServicePhone")

    override fun fromJson(reader: JsonReader): ConfigEntity {
        reader.beginObject()
        var customerServicePhone: String? = null
        // Each Set flag tells an explicit JSON null apart from a missing key: {"policePhone":null}
        // sets policePhone to null, while leaving the key out keeps the value ConfigEntity() gives
        // it.
        var customerServicePhoneSet = false
        var policePhone: String? = null
        var policePhoneSet = false
        var privacyPactUrl: String? = null
        var privacyPactUrlSet = false
        var safetyPhone: String? = null
        var safetyPhoneSet = false
        var userPactUrl: String? = null
        var userPactUrlSet = false
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values, so an extra
            // "version" key leaves every variable untouched.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    customerServicePhone = nullableStringAdapter.fromJson(reader)
                    customerServicePhoneSet = true
                }
                1 -> {
                    policePhone = nullableStringAdapter.fromJson(reader)
                    policePhoneSet = true
                }
                2 -> {
                    privacyPactUrl = nullableStringAdapter.fromJson(reader)
                    privacyPactUrlSet = true
                }
                3 -> {
                    safetyPhone = nullableStringAdapter.fromJson(reader)
                    safetyPhoneSet = true
                }
                4 -> {
                    userPactUrl = nullableStringAdapter.fromJson(reader)
                    userPactUrlSet = true
                }
            }
        }
        reader.endObject()
        val result = ConfigEntity()
        result.customerServicePhone = if (customerServicePhoneSet) {
            customerServicePhone
        } else {
            result.customerServicePhone
        }
        result.policePhone = if (policePhoneSet) {
            policePhone
        } else {
            result.policePhone
        }
        result.privacyPactUrl = if (privacyPactUrlSet) {
            privacyPactUrl
        } else {
            result.privacyPactUrl
        }
        result.safetyPhone = if (safetyPhoneSet) {
            safetyPhone
        } else {
            result.safetyPhone
        }
        result.userPactUrl = if (userPactUrlSet) {
            userPactUrl
        } else {
            result.userPactUrl
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ConfigEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerServicePhone")
        // A null field produces no entry unless the writer serializes nulls, because Moshi's
        // writer drops a name that is followed by a null by default.
        nullableStringAdapter.toJson(writer, value.customerServicePhone)
        writer.name("policePhone")
        nullableStringAdapter.toJson(writer, value.policePhone)
        writer.name("privacyPactUrl")
        nullableStringAdapter.toJson(writer, value.privacyPactUrl)
        writer.name("safetyPhone")
        nullableStringAdapter.toJson(writer, value.safetyPhone)
        writer.name("userPactUrl")
        nullableStringAdapter.toJson(writer, value.userPactUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigEntity)"
    }
}
