/*
 * Base for message list items whose type, TYPE_TCP or TYPE_PUSH, becomes the adapter item type,
 * defaulting to push.
 */
package com.dorrenor.module.basecommon.response.driver

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json

abstract class CommonMessage(
    var createdAt: Long? = null,
    var sortTime: Long? = null,
    @Json(name = "homeFlag") var homeFlag: Int? = null,
    var type: Int = 1
) : MultiItemEntity {
    override fun getItemType(): Int = type

    companion object{
        const val TYPE_TCP = 0
        const val TYPE_PUSH = 1
    }

    /**
     * 是否是首页消息
     */
    fun homeFlag(): Boolean {
        // A null flag counts as not a home message; only 0 gives true.
        return homeFlag?.let {
            it == 0
        } ?: false
    }
}
