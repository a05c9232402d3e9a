/*
 * Lambda callback that invokes the wrapped listener when one is present and does nothing when it
 * is null.
 */
package com.dorrenor.ordermodule

import androidx.constraintlayout.widget.Group

/**
 * Group内视图点击时调用监听器的回调实现类
 */
class ListenerInvoker(private val group: Group,
                      private val listener: (() -> Unit)?): () -> Unit{

    override fun invoke() {
        listener?.apply { this.invoke() }
    }

}
