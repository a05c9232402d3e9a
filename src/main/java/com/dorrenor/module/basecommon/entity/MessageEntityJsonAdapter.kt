/*
 * Reads and writes MessageEntity as a JSON object of twenty keys: the nineteen constructor
 * properties plus the body property _id. fromJson gathers each key into a nullable local, and for
 * each nullable property it records whether the key appeared at all. It then merges those locals
 * over a default instance with copy() and assigns _id afterwards. For non-null properties, an
 * explicit JSON null throws, while an absent key falls back to the default. toJson writes every
 * key in the same order; nullable properties are emitted as null values, which the writer may drop
 * depending on its serializeNulls setting.
 */
package com.dorrenor.module.basecommon.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageEntity>() {
    /**
     * selectName returns the position in this list, so 0 is id and 19 is _id. Reordering or
     * inserting names requires renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type",
            "title",
            "content",
            "time",
            "appCode",
            "skipId",
            "isPush",
            "messageNo",
            "showRegion",
            "topFlag",
            "broadcastFlag",
            "broadcastText",
            "summary",
            "coverPicture",
            "contextType",
            "context",
            "messageTime",
            "topInvalidTime",
            "_id")

    /**
     * The primitive-type Long and Int adapters serve the non-null properties. Each adapter is
     * shared by every property of that type, for example title and content both use stringAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType yields the boxed Integer, whose Moshi adapter accepts JSON null and returns
     * it as null, unlike the primitive intAdapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "appCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "skipId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "messageTime")

    override fun fromJson(reader: JsonReader): MessageEntity {
        // result is replaced by the copy() below, and copy() reruns the body initializer. As a
        // result, only the constructor defaults matter here, and _id starts from 0 again.
        var result: MessageEntity = MessageEntity()
        var id: Long? = null
        var type: Int? = null
        var title: String? = null
        var content: String? = null
        var time: Long? = null
        var appCode: Int? = null
        var skipId: String? = null
        var isPush: Int? = null
        var messageNo: String? = null
        var showRegion: Int? = null
        var topFlag: Int? = null
        var broadcastFlag: Int? = null
        var broadcastText: String? = null
        var summary: String? = null
        var coverPicture: String? = null
        var contextType: Int? = null
        var context: String? = null
        var messageTime: Long? = null
        var topInvalidTime: Long? = null
        var _id: Int? = null

        // 需要有标识是否被赋值
        var isAppCodeIsSet = false
        var isSkipIdIsSet = false
        var isIsPushSet = false
        var isMessageNoSet = false
        var isShowRegionSet = false
        var isBroadcastFlagSet = false
        var isBroadcastTextSet = false
        var isSummarySet = false
        var isCoverPictureSet = false
        var isContextTypeSet = false
        var isContextSet = false
        var isMessageTimeSet = false
        var isTopInvalidTimeSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The non-null properties need no set-flag: an explicit null throws here, so a
                    // null local after the loop can only mean the key was absent.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                    }
                }
                1 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                    }
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                    }
                }
                4 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw JsonDataException("Non-null value 'time' was null at ${reader.path}")
                    }
                }
                5 -> {
                    // A present key marks its flag even when its value is JSON null, so an
                    // explicit null replaces the default while an absent key keeps it. Every
                    // nullable default is currently null, so the two cases differ only if a
                    // default is changed.
                    appCode = nullableIntAdapter.fromJson(reader)
                    isAppCodeIsSet = true
                }
                6 -> {
                    skipId = nullableStringAdapter.fromJson(reader)
                    isSkipIdIsSet = true
                }
                7 -> {
                    isPush = nullableIntAdapter.fromJson(reader)
                    isIsPushSet = true
                }
                8 -> {
                    messageNo = nullableStringAdapter.fromJson(reader)
                    isMessageNoSet = true
                }
                9 -> {
                    showRegion = nullableIntAdapter.fromJson(reader)
                    isShowRegionSet = true
                }
                10 -> {
                    // topFlag is non-null, unlike the nullable properties around it, so it follows
                    // the id/type pattern of throwing on null and defaulting when absent, with no
                    // flag.
                    topFlag = intAdapter.fromJson(reader)
                    if (topFlag == null) {
                        throw JsonDataException("Non-null value 'topFlag' was null at ${reader.path}")
                    }
                }
                11 -> {
                    broadcastFlag = nullableIntAdapter.fromJson(reader)
                    isBroadcastFlagSet = true
                }
                12 -> {
                    broadcastText = nullableStringAdapter.fromJson(reader)
                    isBroadcastTextSet = true
                }
                13 -> {
                    summary = nullableStringAdapter.fromJson(reader)
                    isSummarySet = true
                }
                14 -> {
                    coverPicture = nullableStringAdapter.fromJson(reader)
                    isCoverPictureSet = true
                }
                15 -> {
                    contextType = nullableIntAdapter.fromJson(reader)
                    isContextTypeSet = true
                }
                16 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    isContextSet = true
                }
                17 -> {
                    messageTime = nullableLongAdapter.fromJson(reader)
                    isMessageTimeSet = true
                }
                18 -> {
                    topInvalidTime = nullableLongAdapter.fromJson(reader)
                    isTopInvalidTimeSet = true
                }
                19 -> {
                    // _id shares the Int adapter used by type. It is not a constructor parameter,
                    // so it is held here and applied directly after copy() rather than passed in.
                    _id = intAdapter.fromJson(reader)
                    if (_id == null) {
                        throw JsonDataException("Non-null value '_id' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop ends only when hasNext is false, and unknown names have their values skipped,
        // so endObject meets the closing brace.
        reader.endObject()

        // 未出现的字段使用默认值
        val defaultMessageEntity = MessageEntity()
        // Example: the input {"title":"Hi","appCode":null} yields title Hi and appCode null
        // through its flag. The defaults supply id 0, type 0, content "", time 0 and topFlag 0,
        // and the unflagged nullable properties stay null.
        result = result.copy(
                id = id ?: defaultMessageEntity.id,
                type = type ?: defaultMessageEntity.type,
                title = title ?: defaultMessageEntity.title,
                content = content ?: defaultMessageEntity.content,
                time = time ?: defaultMessageEntity.time,

                appCode = if (isAppCodeIsSet) appCode else defaultMessageEntity.appCode,
                skipId = if (isSkipIdIsSet) skipId else defaultMessageEntity.skipId,
                isPush = if (isIsPushSet) isPush else defaultMessageEntity.isPush,
                messageNo = if (isMessageNoSet) messageNo else defaultMessageEntity.messageNo,
                showRegion = if (isShowRegionSet) showRegion else defaultMessageEntity.showRegion,
                topFlag = topFlag ?: defaultMessageEntity.topFlag,
                broadcastFlag = if (isBroadcastFlagSet) broadcastFlag else defaultMessageEntity.broadcastFlag,
                broadcastText = if (isBroadcastTextSet) broadcastText else defaultMessageEntity.broadcastText,
                summary = if (isSummarySet) summary else defaultMessageEntity.summary,
                coverPicture = if (isCoverPictureSet) coverPicture else defaultMessageEntity.coverPicture,
                contextType = if (isContextTypeSet) contextType else defaultMessageEntity.contextType,
                context = if (isContextSet) context else defaultMessageEntity.context,
                messageTime = if (isMessageTimeSet) messageTime else defaultMessageEntity.messageTime,
                topInvalidTime = if (isTopInvalidTimeSet) topInvalidTime else defaultMessageEntity.topInvalidTime
        )
        // The instance built by copy() has _id 0, so an input without an _id key keeps 0, while
        // {"_id":7} gives 7. Messages parsed without _id therefore all compare equal under
        // MessageEntity.equals.
        result._id = _id ?: result._id

        return result
    }

    /**
     * Writing consults no set-flags: every one of the twenty keys is emitted each time, so an
     * unset nullable property goes out as null, not as an omitted key.
     */
    override fun toJson(writer: JsonWriter, value_: MessageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key order matches the options list, though fromJson does not depend on that order
        // because it matches keys by name.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("appCode")
        nullableIntAdapter.toJson(writer, value_.appCode)
        writer.name("skipId")
        nullableStringAdapter.toJson(writer, value_.skipId)
        writer.name("isPush")
        nullableIntAdapter.toJson(writer, value_.isPush)
        writer.name("messageNo")
        nullableStringAdapter.toJson(writer, value_.messageNo)
        writer.name("showRegion")
        nullableIntAdapter.toJson(writer, value_.showRegion)
        writer.name("topFlag")
        intAdapter.toJson(writer, value_.topFlag)
        writer.name("broadcastFlag")
        nullableIntAdapter.toJson(writer, value_.broadcastFlag)
        writer.name("broadcastText")
        nullableStringAdapter.toJson(writer, value_.broadcastText)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("coverPicture")
        nullableStringAdapter.toJson(writer, value_.coverPicture)
        writer.name("contextType")
        nullableIntAdapter.toJson(writer, value_.contextType)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.name("messageTime")
        nullableLongAdapter.toJson(writer, value_.messageTime)
        writer.name("topInvalidTime")
        nullableLongAdapter.toJson(writer, value_.topInvalidTime)
        // _id must be written explicitly because it is a body property that the constructor never
        // sees. fromJson reads it back through index 19, so a round trip keeps the identity that
        // equals and hashCode rely on.
        writer.name("_id")
        intAdapter.toJson(writer, value_._id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageEntity)"
}
