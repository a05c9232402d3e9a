/*
 * Keeps a singly linked FIFO queue of QueueNode values. enqueue links new nodes after rear and
 * dequeue detaches from front. Both ends are null exactly when the queue is empty.
 */
package com.bralevex.library.netty.util.queue

import androidx.annotation.Keep

@Keep
class QueueLinked {
    private var front: QueueNode? = null
    private var rear: QueueNode? = null

    /**
     * 清空队列
     */
    fun clear() {
        front = null
        rear = null
    }


    /**
     * 出队
     */
    fun dequeue(): Any? {
        // Returns null when empty, and also when the stored element was null, so use isEmpty to
        // tell them apart.
        front ?: return null
        // With one node left, both ends are cleared so isEmpty turns true; otherwise only front
        // advances.
        if (front == rear && rear != null) {
            val tem: Any? = front?.data
            front = null
            rear = null
            return tem
        } else {
            val tem: Any? = front!!.data
            front = this.front!!.next
            return tem
        }
    }

    /**
     * 入队
     */
    fun enqueue(data: Any?) {
        if (rear != null || front != null) {
            try {
                rear?.next = QueueNode(data)
                rear = rear?.next
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            front = QueueNode(data)
            rear =  front
        }
    }

    val isEmpty: Boolean
        get() = run {
            rear == null && front == null
        }
}
