/*
 * A share's outcome in three states, with the channel's raw code and message kept beside it.
 */
package com.bralevex.library.share

/**
 * 一次分享的结果，由各渠道把自己的返回码转换过来
 */
interface ShareResult {

    enum class ResultState {
        SUCCESS,
        FAIL,
        CANCEL
    }

    fun resultState(): ResultState

    fun resultCode(): Int

    fun resultMessage(): String
}
