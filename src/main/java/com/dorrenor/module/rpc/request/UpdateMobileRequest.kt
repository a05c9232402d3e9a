package com.dorrenor.module.rpc.request

import g.j.b.g_2

/**
 * Both fields default to null, so each must be set separately when needed.
 */
data class UpdateMobileRequest(
        @g_2(name = "phone")
        var phone: String? = null,
        @g_2(name = "verifyCode")
        var verifyCode: String? = null
)
