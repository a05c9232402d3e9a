/*
 * Lazily builds one ReportRpcContract client through RpcManager on first access and reuses it
 * afterwards.
 */
package com.bralevex.library.order.rpc

import com.bralevex.library.baselibrary.rpc.RpcManager

val mReportRpcContract: ReportRpcContract by lazy {
    RpcManager.get().create(ReportRpcContract::class.java)
}
