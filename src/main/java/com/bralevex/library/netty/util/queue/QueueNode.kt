/*
 * Link of QueueLinked holding one element and the next node, null at the tail.
 */
package com.bralevex.library.netty.util.queue

class QueueNode(var data: Any? = null, var next: QueueNode? = null) {
}
