/*
 * channel is lateinit: reading it before it is set throws UninitializedPropertyAccessException,
 * while every other field starts as null.
 */
package com.bralevex.library.share.api

import com.bralevex.library.share.entity.ShareEntity

/**
 * 网页分享内容
 */
class VenusShareEntity : ShareEntity() {
    //微信开放平台的appId
    var appId: String? = null
    //分享渠道
    lateinit var channel: VenusShareChannel
    var title: String? = null
    var description: String? = null
    var url: String? = null
    //缩略图数据
    var thumbData: ByteArray? = null
}
