/*
 * Converts FileUploadEntity to and from JSON with Moshi. fromJson reads the object's keys into
 * locals and records which ones appeared. It then copies them over a FileUploadEntity built with
 * no arguments. toJson writes the five fields back under the same names. Every field is nullable,
 * so a JSON null is accepted for any of them.
 */
package com.bralevex.library.baselibrary.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileUploadEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FileUploadEntity>() {

    /**
     * selectName returns the position in this list, and the when branches in fromJson rely on it,
     * so the order must stay key, validUrl, description, fileName, success.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "validUrl",
            "description", "fileName", "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")

    /**
     * javaObjectType requests the boxed java.lang.Boolean rather than the primitive boolean,
     * matching the nullable Boolean? field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    override fun fromJson(reader: JsonReader): FileUploadEntity? {
        reader.beginObject()
        var key: String? = null
        var validUrl: String? = null
        var description: String? = null
        var fileName: String? = null
        var success: Boolean? = null

        // The flags separate an explicit JSON null from a missing key, since both leave the
        // variable null. With the current all-null defaults both cases give null, but {"key":null}
        // still copies null explicitly, while {} takes whatever default key has.
        var keySet = false
        var validUrlSet = false
        var descriptionSet = false
        var fileNameSet = false
        var successSet = false

        // Repeated keys overwrite their variable, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    keySet = true
                }
                1 -> {
                    validUrl = nullableStringAdapter.fromJson(reader)
                    validUrlSet = true
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                3 -> {
                    fileName = nullableStringAdapter.fromJson(reader)
                    fileNameSet = true
                }
                4 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    successSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name is consumed together with its value, so parsing continues at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument instance supplies the defaults, and copy replaces only the fields whose
        // Set flag is true.
        val result = FileUploadEntity()
        return result.copy(
                key = if (keySet) key else result.key,
                validUrl = if (validUrlSet) validUrl else result.validUrl,
                description = if (descriptionSet) description else result.description,
                fileName = if (fileNameSet) fileName else result.fileName,
                success = if (successSet) success else result.success
        )
    }

    override fun toJson(writer: JsonWriter, value_: FileUploadEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five names in fixed order. Null values appear in the output only if the
        // writer serializes nulls.
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("validUrl")
        nullableStringAdapter.toJson(writer, value_.validUrl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("fileName")
        nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FileUploadEntity)"
}
