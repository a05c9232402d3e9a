package com.bralevex.library.recoder.entity

/**
 * One recording waiting for upload, kept (as Base64 JSON) in CompleteUploader's preferences.
 */
data class RecordEntity(
    var absolutePath: String? = null,
    var orderId: String? = null,
    var retriedNum: Int = 0,
    var timeStamp: Long = 0L,
    var uploadStrategy: UploadStrategy = UploadStrategy.IMMEDIATE
)
