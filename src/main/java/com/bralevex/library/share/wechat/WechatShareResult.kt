/*
 * Adapts WeChat's errCode and errStr to ShareResult.
 */
package com.bralevex.library.share.wechat

import com.bralevex.library.share.ShareResult
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信返回码：ERR_OK 为成功，ERR_USER_CANCEL 为取消，其余为失败
 */
class WechatShareResult(private val errCode: Int, private val errStr: String) : ShareResult {

    override fun resultState(): ShareResult.ResultState {
        return when (errCode) {
            // Any code besides these two, such as ERR_AUTH_DENIED, counts as FAIL. resultCode and
            // resultMessage still hand back the raw values, so failures can be told apart.
            BaseResp.ErrCode.ERR_OK -> ShareResult.ResultState.SUCCESS
            BaseResp.ErrCode.ERR_USER_CANCEL -> ShareResult.ResultState.CANCEL
            else -> ShareResult.ResultState.FAIL
        }
    }

    override fun resultCode(): Int = errCode

    override fun resultMessage(): String = errStr
}
