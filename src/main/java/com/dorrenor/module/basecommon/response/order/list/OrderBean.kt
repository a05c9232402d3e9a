/*
 * One page of order items with paging counts; any field may be null.
 */
package com.dorrenor.module.basecommon.response.order.list

data class OrderBean(
    var pageNum: Int?,
    var pageSize: Int?,
    var pages: Int?,
    var total: Int?,
    var list: MutableList<OrderItemBean>?,
)
