/*
 * Models photos as named groups, each holding named URLs; every level is nullable, JSON-mapped by
 * Moshi, and Parcelable.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DriversPhoto(

        @Json(name = "photos")
        var photos: List<Photo>? = null

) : Parcelable {

    /**
     * Photo and PhotoUrls are plain classes rather than data classes, so their equality compares
     * references.
     */
    @Parcelize
    class Photo(

            @Json(name = "name")
            var name: String? = null,

            @Json(name = "photoUrls")
            var photoUrls: List<PhotoUrls>? = null

    ) : Parcelable

    @Parcelize
    class PhotoUrls(

            @Json(name = "name")
            var name: String? = null,

            @Json(name = "url")
            var url: String? = null

    ) : Parcelable
}
