/*
 * Collects optional success, fail and cancel handlers set from a caller's block; setting one again
 * replaces it.
 */
package com.bralevex.library.share.api

class ShareCallback {

    var mCancel: (() -> Unit)? = null
    var mFail: ((Int, String) -> Unit)? = null
    var mSuccess: (() -> Unit)? = null

    fun cancel(action: () -> Unit) {
        mCancel = action
    }

    fun fail(action: (Int, String) -> Unit) {
        mFail = action
    }

    fun success(action: () -> Unit) {
        mSuccess = action
    }
}
