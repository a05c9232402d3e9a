package com.dorrenor.module.rpc.response.driver

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.android.parcel.Parcelize

//轮播图
@Parcelize
data class BannerResponse(
        @Json(name = "activityUrl")
        var activityUrl: String? = null,
        @Json(name = "imageUrl")
        var imageUrl: String? = null,
        @Json(name = "sort")
        var sort: Int? = null,
        @Json(name = "cityName")
        var cityName: String? = null,
        @Json(name = "cityCode")
        var cityCode: String? = null,
        @Json(name = "id")
        var id: String? = null
) : Parcelable
