package com.dorrenor.module.rpc.response.driver

import g.j.b.g_2

//机构配置
data class AppConfigResponse(
        @g_2(name = "brandNo")
        var brandNo: String? = null,
        @g_2(name = "brandName")
        var brandName: String? = null,
        @g_2(name = "agreement")
        var agreement: String? = null,
        @g_2(name = "privacy")
        var privacy: String? = null,
        @g_2(name = "helpCenter")
        var helpCenter: String? = null,
        @g_2(name = "withdrawalRules")
        var withdrawalRules: String? = null,
        @g_2(name = "bankList")
        var bankList: String? = null,
        @g_2(name = "bankSupport")
        var bankSupport: String? = null,
        @g_2(name = "register")
        var register: String? = null,
        @g_2(name = "invite")
        var invite: String? = null,
        @g_2(name = "safetyCenter")
        var safetyCenter: String? = null,

        // 体验电话
        @g_2(name = "experiencePhone")
        var experiencePhone: String? = null,
        @g_2(name = "safePhone")
        var safePhone: String? = null
)
