/*
 * Holds a lazily built ReportRpcContract instance, obtained from RpcManager's create on first use
 * and shared afterwards.
 */
package com.bralevex.library.covid.rpc

import com.bralevex.library.baselibrary.rpc.RpcManager

val mCovidRpcContract by lazy { RpcManager.get().create(ReportRpcContract::class.java) }
