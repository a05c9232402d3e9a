package com.dorrenor.module.rpc.request

import g.j.b.g_2

/**
 * clientId defaults to null, so an empty instance carries no client id.
 */
data class UpdateDriverClientRequest(
        @g_2(name = "clientId")
        var clientId: String? = null
)
