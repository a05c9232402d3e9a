package com.dorrenor.module.rpc.response.driver

import android.os.Parcelable

import g.j.b.g_2

import kotlinx.android.parcel.Parcelize

//轮播图
@Parcelize
data class BannerResponse(
        @g_2(name = "activityUrl")
        var activityUrl: String? = null,
        @g_2(name = "imageUrl")
        var imageUrl: String? = null,
        @g_2(name = "sort")
        var sort: Int? = null,
        @g_2(name = "cityName")
        var cityName: String? = null,
        @g_2(name = "cityCode")
        var cityCode: String? = null,
        @g_2(name = "id")
        var id: String? = null
) : Parcelable
