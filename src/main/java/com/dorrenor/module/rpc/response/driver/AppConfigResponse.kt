package com.dorrenor.module.rpc.response.driver

import com.squareup.moshi.Json

//机构配置
data class AppConfigResponse(
        @Json(name = "brandNo")
        var brandNo: String? = null,
        @Json(name = "brandName")
        var brandName: String? = null,
        @Json(name = "agreement")
        var agreement: String? = null,
        @Json(name = "privacy")
        var privacy: String? = null,
        @Json(name = "helpCenter")
        var helpCenter: String? = null,
        @Json(name = "withdrawalRules")
        var withdrawalRules: String? = null,
        @Json(name = "bankList")
        var bankList: String? = null,
        @Json(name = "bankSupport")
        var bankSupport: String? = null,
        @Json(name = "register")
        var register: String? = null,
        @Json(name = "invite")
        var invite: String? = null,
        @Json(name = "safetyCenter")
        var safetyCenter: String? = null,

        // 体验电话
        @Json(name = "experiencePhone")
        var experiencePhone: String? = null,
        @Json(name = "safePhone")
        var safePhone: String? = null
)
