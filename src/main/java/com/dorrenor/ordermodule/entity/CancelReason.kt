package com.dorrenor.ordermodule.entity

/**
 * One cancel reason of the list: type 0 is a preset reason, type 1 the "other" entry that asks for
 * free text; checked marks the selected one.
 */
data class CancelReason(
    var type: Int? = null,
    var reason: String? = null,
    var checked: Boolean? = null
)
