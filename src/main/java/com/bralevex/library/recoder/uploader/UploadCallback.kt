package com.bralevex.library.recoder.uploader

/**
 * Result of one recording upload to OSS: the object key, or an error code of
 * MultipartFileUploaderImpl (ERROR_CODE_CLIENT / SERVICE / UNKNOWN).
 */
interface UploadCallback {
    /**
     * url holds the object key, not a download address.
     */
    fun onSuccess(url: String)

    fun onFailure(code: Int)
}
