package com.bralevex.library.share.entity

/**
 * 分享内容的基类型，每个分享渠道用自己的实体继承它
 */
abstract class ShareEntity
