/*
 * The place a web page share goes to, set as VenusShareEntity.channel.
 */
package com.bralevex.library.share.api

/**
 * 分享渠道：微信好友、朋友圈、收藏
 */
enum class VenusShareChannel {
    WX_SESSION,
    WX_TIMELINE,
    WX_FAVORITE
}
