package com.dorrenor.module.basecommon.response.driver

import android.os.Parcelable

import com.squareup.moshi.g

import kotlinx.android.parcel.Parcelize

/**
 * Each Photo holds a name and its own list of named URLs; every level is nullable, so consumers
 * must handle absent lists.
 */
@Parcelize
data class DriversPhoto(

        @g(name = "photos")
        var photos: List<Photo>? = null

) : Parcelable {

    @Parcelize
    class Photo(

            @g(name = "name")
            var name: String? = null,

            @g(name = "photoUrls")
            var photoUrls: List<PhotoUrls>? = null

    ) : Parcelable

    /**
     * Each entry pairs a display name with one URL.
     */
    @Parcelize
    class PhotoUrls(

            @g(name = "name")
            var name: String? = null,

            @g(name = "url")
            var url: String? = null

    ) : Parcelable
}
