package com.dorrenor.module.rpc.request

import g.j.b.g_2

/**
 * pageSize defaults to 10 when omitted; pageNum stays null unless assigned.
 */
data class PageRequest(
        @g_2(name = "pageNum")
        var pageNum: Int? = null,
        @g_2(name = "pageSize")
        var pageSize: Int? = 10
)
