package com.dorrenor.module.rpc.request

import com.meituan.robust.ChangeQuickRedirect

import g.j.b.g_2

/**
 * Generated equals and hashCode compare the typeId array by reference, not contents; all fields
 * default to null.
 */
data class BillListRequest(
    @g_2(name = "pageNum")
    var pageNum: Int? = null,
    @g_2(name = "pageSize")
    var pageSize: Int? = null,
    @g_2(name = "typeId")
    var typeId: Array<Int>? = null,
    @g_2(name = "startTime")
    var startTime: Long? = null,
    @g_2(name = "endTime")
    var endTime: Long? = null,
    @g_2(name = "direction")
    var direction: Int? = null
) {
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
