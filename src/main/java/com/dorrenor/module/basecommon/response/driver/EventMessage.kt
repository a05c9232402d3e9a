/*
 * Describes one message with texts, a cover picture, typed content, Long time values and a read
 * flag, all nullable, JSON-mapped by Moshi, Parcelable, and extending CommonMessage.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventMessage(

        @Json(name = "messageNo")
        var messageNo: String? = null,

        @Json(name = "title")
        var title: String? = null,

        @Json(name = "summary")
        var summary: String? = null,

        @Json(name = "coverPicture")
        var coverPicture: String? = null,

        @Json(name = "contextType")
        var contextType: Int? = null,

        @Json(name = "context")
        var context: String? = null,

        @Json(name = "sendTime")
        var sendTime: Long? = null,

        @Json(name = "showRegion")
        var showRegion: Long? = null,

        @Json(name = "id")
        var id: String? = null,

        @Json(name = "msgRead")
        var msgRead: Int? = null,

        var isTop: Boolean? = null

) : CommonMessage(), Parcelable
