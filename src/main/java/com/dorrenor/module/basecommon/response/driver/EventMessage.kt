package com.dorrenor.module.basecommon.response.driver

import android.os.Parcelable

import com.squareup.moshi.g

import kotlinx.android.parcel.Parcelize

/**
 * isTop has no JSON name annotation, unlike the other fields. sendTime and showRegion are Long, so
 * large numeric values fit without overflow.
 */
@Parcelize
data class EventMessage(

        @g(name = "messageNo")
        var messageNo: String? = null,

        @g(name = "title")
        var title: String? = null,

        @g(name = "summary")
        var summary: String? = null,

        @g(name = "coverPicture")
        var coverPicture: String? = null,

        @g(name = "contextType")
        var contextType: Int? = null,

        @g(name = "context")
        var context: String? = null,

        @g(name = "sendTime")
        var sendTime: Long? = null,

        @g(name = "showRegion")
        var showRegion: Long? = null,

        @g(name = "id")
        var id: String? = null,

        @g(name = "msgRead")
        var msgRead: Int? = null,

        var isTop: Boolean? = null

) : CommonMessage(), Parcelable
