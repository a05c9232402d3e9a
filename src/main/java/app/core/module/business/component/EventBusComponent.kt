/*
 * Registers the subscriber on the default EventBus when the owner is created and unregisters it
 * when destroyed. The isRegistered checks keep a repeated create from registering the same
 * subscriber twice, and keep a destroy from unregistering one that is not registered.
 */
package app.core.module.business.component

import com.dorrenor.ordermodule.lifecycle.LifeCycleLogger
import org.greenrobot.eventbus.EventBus

/** Keeps the trip screen registered on the default EventBus while it exists. */
class EventBusComponent(private val subscriber: Any) : LifeCycleLogger() {

    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
