/*
 * Converts CommonConfigEntity to and from JSON objects with Moshi. fromJson walks the object's
 * keys once, matches each against the options table, and reads the value into a local variable. It
 * then lays what it found over a CommonConfigEntity built with no arguments, using copy. The two
 * string adapters split the fields into ones that accept JSON null and ones that reject it. toJson
 * writes every field back under the same thirteen names in a fixed order.
 */
package com.bralevex.library.baselibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommonConfigEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CommonConfigEntity>() {

    /**
     * The position of a name in this list is the number selectName returns, so the when branches
     * in fromJson depend on this exact order. Inserting a name at the front, for example, would
     * make "policePhone" arrive as 2 and be read into safetyPhone.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("supportPhone", "policePhone", "safetyPhone",
                    "userPactUrl", "privacyPactUrl", "helpCenterUrl", "withdrawRulesUrl",
                    "bankListUrl", "bankSupportUrl", "registerUrl", "inviteUrl",
                    "completeInfo", "brandName")

    /**
     * Reads and writes the six fields that may hold JSON null: supportPhone, safetyPhone,
     * userPactUrl, privacyPactUrl, completeInfo and brandName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "supportPhone")

    /**
     * Reads and writes the seven fields that must not be null; fromJson turns a null result from
     * this adapter into a JsonDataException.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "policePhone")

    override fun fromJson(reader: JsonReader): CommonConfigEntity? {
        reader.beginObject()
        // All locals start at null. For a non-null field, null therefore means the key was not
        // seen, since a seen null throws before it can be stored.
        var supportPhone: String? = null
        var policePhone: String? = null
        var safetyPhone: String? = null
        var userPactUrl: String? = null
        var privacyPactUrl: String? = null
        var helpCenterUrl: String? = null
        var withdrawRulesUrl: String? = null
        var bankListUrl: String? = null
        var bankSupportUrl: String? = null
        var registerUrl: String? = null
        var inviteUrl: String? = null
        var completeInfo: String? = null
        var brandName: String? = null

        // Set flags exist only for the nullable fields, where null alone cannot tell an explicit
        // JSON null from a missing key. Example: {"brandName":null} sets brandName to null, while
        // {} keeps the default brandName.
        var supportPhoneSet = false
        var safetyPhoneSet = false
        var userPactUrlSet = false
        var privacyPactUrlSet = false
        var completeInfoSet = false
        var brandNameSet = false

        // Each key overwrites its variable, so a repeated key keeps its last value; two
        // "inviteUrl" entries leave the second one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    supportPhone = nullableStringAdapter.fromJson(reader)
                    supportPhoneSet = true
                }
                // An explicit null fails at once and reports the reader's path, such as
                // $.policePhone, instead of falling back to the default.
                1 -> policePhone = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'policePhone' was null at ${reader.path}")
                2 -> {
                    safetyPhone = nullableStringAdapter.fromJson(reader)
                    safetyPhoneSet = true
                }
                3 -> {
                    userPactUrl = nullableStringAdapter.fromJson(reader)
                    userPactUrlSet = true
                }
                4 -> {
                    privacyPactUrl = nullableStringAdapter.fromJson(reader)
                    privacyPactUrlSet = true
                }
                5 -> helpCenterUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'helpCenterUrl' was null at ${reader.path}")
                6 -> withdrawRulesUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'withdrawRulesUrl' was null at ${reader.path}")
                7 -> bankListUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'bankListUrl' was null at ${reader.path}")
                8 -> bankSupportUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'bankSupportUrl' was null at ${reader.path}")
                9 -> registerUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'registerUrl' was null at ${reader.path}")
                10 -> inviteUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'inviteUrl' was null at ${reader.path}")
                11 -> {
                    completeInfo = nullableStringAdapter.fromJson(reader)
                    completeInfoSet = true
                }
                12 -> {
                    brandName = nullableStringAdapter.fromJson(reader)
                    brandNameSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, so that the next selectName
                    // sees the following key; the unknown entry is dropped.
                    reader.skipValue()
                }
            }
        }
        // Reached only once hasNext reports no more keys, so the reader is at the closing brace.
        reader.endObject()
        // The no-argument instance supplies every default, and copy replaces only the fields read
        // from JSON. Non-null fields can use ?: because their variable is null only when the key
        // was absent, while nullable fields need their Set flag.
        val result = CommonConfigEntity()
        return result.copy(
                supportPhone = if (supportPhoneSet) supportPhone else result.supportPhone,
                policePhone = policePhone ?: result.policePhone,
                safetyPhone = if (safetyPhoneSet) safetyPhone else result.safetyPhone,
                userPactUrl = if (userPactUrlSet) userPactUrl else result.userPactUrl,
                privacyPactUrl = if (privacyPactUrlSet) privacyPactUrl else result.privacyPactUrl,
                helpCenterUrl = helpCenterUrl ?: result.helpCenterUrl,
                withdrawRulesUrl = withdrawRulesUrl ?: result.withdrawRulesUrl,
                bankListUrl = bankListUrl ?: result.bankListUrl,
                bankSupportUrl = bankSupportUrl ?: result.bankSupportUrl,
                registerUrl = registerUrl ?: result.registerUrl,
                inviteUrl = inviteUrl ?: result.inviteUrl,
                completeInfo = if (completeInfoSet) completeInfo else result.completeInfo,
                brandName = if (brandNameSet) brandName else result.brandName
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonConfigEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all thirteen names in declaration order whatever their values are. Whether the
        // nullable fields' null values appear in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("supportPhone")
        nullableStringAdapter.toJson(writer, value_.supportPhone)
        writer.name("policePhone")
        stringAdapter.toJson(writer, value_.policePhone)
        writer.name("safetyPhone")
        nullableStringAdapter.toJson(writer, value_.safetyPhone)
        writer.name("userPactUrl")
        nullableStringAdapter.toJson(writer, value_.userPactUrl)
        writer.name("privacyPactUrl")
        nullableStringAdapter.toJson(writer, value_.privacyPactUrl)
        writer.name("helpCenterUrl")
        stringAdapter.toJson(writer, value_.helpCenterUrl)
        writer.name("withdrawRulesUrl")
        stringAdapter.toJson(writer, value_.withdrawRulesUrl)
        writer.name("bankListUrl")
        stringAdapter.toJson(writer, value_.bankListUrl)
        writer.name("bankSupportUrl")
        stringAdapter.toJson(writer, value_.bankSupportUrl)
        writer.name("registerUrl")
        stringAdapter.toJson(writer, value_.registerUrl)
        writer.name("inviteUrl")
        stringAdapter.toJson(writer, value_.inviteUrl)
        writer.name("completeInfo")
        nullableStringAdapter.toJson(writer, value_.completeInfo)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommonConfigEntity)"
}
