package com.dorrenor.module.rpc.request

import g.j.b.g_2

/**
 * funds is held as a nullable String, not a number; default null.
 */
data class WithdrawRequest(
        @g_2(name = "funds")
        var funds : String? = null
)
