package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.JsonReader
import com.squareup.moshi.h
import com.squareup.moshi.p
import com.squareup.moshi.s

import kotlin.collections.c0

/**
 * Reads and writes ConfigEntity as a JSON object with five optional string fields, all handled by
 * one shared nullable string adapter.
 */
class ConfigEntityJsonAdapter(moshi: s) : h<ConfigEntity>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering these
     * names means renumbering those cases.
     */
    private val options: JsonReader.a = JsonReader.a.a("customerServicePhone", "policePhone",
            "privacyPactUrl", "safetyPhone", "userPactUrl")

    private val nullableStringAdapter: h<String?> = moshi.a(String::class.java, c0.a(),
            "customerServicePhone")

    override fun fromJson(reader: JsonReader): ConfigEntity {
        reader.s()
        var customerServicePhone: String? = null
        var customerServicePhoneSet = false
        var policePhone: String? = null
        var policePhoneSet = false
        var privacyPactUrl: String? = null
        var privacyPactUrlSet = false
        var safetyPhone: String? = null
        var safetyPhoneSet = false
        var userPactUrl: String? = null
        var userPactUrlSet = false
        // Any field may be absent, null or repeated; for a repeated key the last value read wins.
        while (reader.w()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.G()
                    reader.H()
                }
                0 -> {
                    customerServicePhone = nullableStringAdapter.fromJson(reader)
                    // The flag records that the key was present, so an explicit JSON null can be
                    // told apart from a missing key.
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
        reader.u()
        val result = ConfigEntity()
        // A key missing from the JSON keeps whatever default ConfigEntity() gives the field, while
        // a key sent as null overwrites that default with null.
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

    override fun toJson(writer: p, value: ConfigEntity?) {
        // Null is rejected here rather than written; callers that need null support must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, and null fields are emitted through the nullable
        // adapter instead of being dropped.
        writer.s()
        writer.a("customerServicePhone")
        nullableStringAdapter.toJson(writer, value.customerServicePhone)
        writer.a("policePhone")
        nullableStringAdapter.toJson(writer, value.policePhone)
        writer.a("privacyPactUrl")
        nullableStringAdapter.toJson(writer, value.privacyPactUrl)
        writer.a("safetyPhone")
        nullableStringAdapter.toJson(writer, value.safetyPhone)
        writer.a("userPactUrl")
        nullableStringAdapter.toJson(writer, value.userPactUrl)
        writer.v()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ConfigEntity)"
    }
}
