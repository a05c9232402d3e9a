package com.bralevex.library.baselibrary.http.file

/**
 * Access mode of an uploaded file; FileUploadManager sends its number as the form field "type".
 */
enum class FileMode(val mode: Int) {
    // 受保护文件: only reachable through a signed address
    MODE_PROTECTED(1)
}
