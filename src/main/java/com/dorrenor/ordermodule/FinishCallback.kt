/*
 * Finishing callback that first resets the class-level retry count on OrderDetailActivity to zero,
 * then finishes the activity.
 */
package com.dorrenor.ordermodule

/**
 * 结束Activity的Lambda回调接口实现类
 */
class FinishCallback(private val activity: OrderDetailActivity) : () -> Unit {
    override fun invoke() {
        OrderDetailActivity.setRetryCount(0)
        activity.finish()
    }

}
