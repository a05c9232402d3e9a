/*
 * Carries app configuration fields that Moshi maps from JSON through the @Json names, each an
 * optional string.
 */
package com.dorrenor.module.basecommon.response.driver

import com.squareup.moshi.Json

/**
 * Every property is a nullable var defaulting to null, so a payload missing any key still parses
 * and callers must null-check each field before use.
 */
data class AppConfigResponse(
    @Json(name = "brandNo") var brandNo: String? = null,
    @Json(name = "brandName") var brandName: String? = null,
    @Json(name = "agreement") var agreement: String? = null,
    @Json(name = "privacy") var privacy:String? = null,
    @Json(name = "helpCenter") var helpCenter:String? = null,
    @Json(name = "withdrawalRules") var withdrawalRules:String? = null,
    @Json(name = "bankList") var bankList:String? = null,
    @Json(name = "bankSupport") var bankSupport:String? = null,
    @Json(name = "register") var register:String? = null,
    @Json(name = "invite") var invite:String? = null,
    @Json(name = "safetyCenter") var safetyCenter:String? = null,
    @Json(name = "experiencePhone") var experiencePhone:String? = null,//体验号
    @Json(name = "safePhone") var safePhone:String? = null,//防骚扰
    @Json(name = "completeInfo") var completeInfo: String? = null
)
