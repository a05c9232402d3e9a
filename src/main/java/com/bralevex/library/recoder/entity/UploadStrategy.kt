package com.bralevex.library.recoder.entity

/**
 * When a failed recording upload is tried again, and how many tries (limit) each stage gets before
 * CompleteUploader moves the record on to the next stage: IMMEDIATE -> LAUNCH -> DAY -> FAILED.
 */
enum class UploadStrategy(val limit: Int) {
    // 立即重传
    IMMEDIATE(3),
    // 冷启动重传
    LAUNCH(3),
    // 隔天重传
    DAY(3),
    // 放弃：删除记录和文件
    FAILED(0)
}
