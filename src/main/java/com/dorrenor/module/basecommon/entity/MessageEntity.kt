/*
 * Models a message with title, content, timing, display and broadcast fields. Every constructor
 * parameter has a default, so the instance can be built with no arguments, as its JSON adapter
 * does.
 */
package com.dorrenor.module.basecommon.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageEntity (
    var id: Long = 0L,
    var type: Int = 0,
    var title: String = "",
    var content: String = "",
    var time: Long = 0,
    var appCode: Int? = null,
    var skipId: String? = null,
    var isPush: Int? = null,
    var messageNo: String? = null,
    var showRegion: Int? = null, // 显示区域(1.站内 2 活动中心)
    var topFlag: Int = 0,
    var broadcastFlag: Int? = null,// 播报标志 .0=未播报；1已播报
    var broadcastText: String? = null,// 播报文本内容

    var summary:String? = null, //摘要
    var coverPicture:String? = null, //封面
    var contextType:Int? = null, //内容类型 1文本，2链接，3html文档（富文本）
    var context:String? = null, //内容 若类型是文本只支持文字比如：“震惊！”若类型是链接则是 链接地址 若类型是富文本则是富文本内容

    var messageTime:Long? = null, //消息创建时间
    var topInvalidTime:Long? = null //置顶失效时间
)
{
    /**
     * _id lives outside the constructor, so copy() resets it to 0 and the generated data-class
     * members ignore it. The overrides below make it the sole identity key.
     */
    var _id:Int = 0

    /**
     * Messages with different content but the same _id are equal; for example, two instances both
     * left at _id 0 are equal.
     */
    override fun equals(other: Any?): Boolean = other is MessageEntity && other._id == this._id

    override fun hashCode(): Int = _id.hashCode()
}
