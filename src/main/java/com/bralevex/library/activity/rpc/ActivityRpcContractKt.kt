/*
 * Lazily builds one shared ActivityRpcContract proxy from RpcManager on first access.
 */
package com.bralevex.library.activity.rpc

import com.bralevex.library.baselibrary.rpc.RpcManager

val mActivityRpcContract: ActivityRpcContract by lazy { RpcManager.get().create(ActivityRpcContract::class.java) }
