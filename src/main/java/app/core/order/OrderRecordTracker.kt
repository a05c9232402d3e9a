/*
 * Keeps the one order id being recorded; setChanged must come before each notifyObservers, which
 * otherwise sends nothing.
 */
package app.core.order

import java.util.Observable

/**
 * 记录当前正在录音的行程：start/stop 时通知观察者（参数为 [Event]）。
 */
object OrderRecordTracker : Observable() {

    class Event(val orderId: String?, val started: Boolean)

    /** 正在录音的订单号，未录音时为 null。 */
    var currentOrderId: String? = null
        private set

    fun start(orderId: String?) {
        currentOrderId = orderId
        setChanged()
        notifyObservers(Event(orderId, true))
    }

    fun stop(orderId: String?) {
        // A stop naming another order is dropped while one is recording; with none recording, any
        // stop still notifies.
        if (currentOrderId == orderId) {
            currentOrderId = null
        } else if (currentOrderId != null) {
            return
        }
        setChanged()
        notifyObservers(Event(orderId, false))
    }
}
