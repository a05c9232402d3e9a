/*
 * Adapts the shared view model to the platform callback interface. Each request attaches an
 * observer to the view model's single live data and then starts the view model. Repeating
 * observers are kept by key so they can be detached singly or together, and the view model stops
 * when none remain. One-shot and repeating requests share that live data, so any posted pair
 * reaches every observer attached at the time.
 */
package com.dorrenor.module.location

import android.app.Notification
import android.content.Context
import android.util.ArrayMap
import androidx.lifecycle.Observer
import cn.dorrenor.library.location.common.LocationCallback
import cn.dorrenor.library.location.common.LocationPlatform
import cn.dorrenor.library.location.common.entity.SkioLocation
import com.bralevex.library.location.common.extens.observeOnce

class LocationPlatformImpl(context: Context) : LocationPlatform() {

    companion object {

        @Volatile
        private var instance: LocationPlatformImpl? = null

        /**
         * Double-checked locking on a volatile field yields one instance per process; context
         * arguments after the first are ignored.
         */
        operator fun get(context: Context): LocationPlatformImpl {
            return instance ?: synchronized(this) {
                instance ?: LocationPlatformImpl(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }


    private val viewModel = LocationViewModelImpl.get(context)

    private var observerMap = ArrayMap<String, Observer<Pair<Int, SkioLocation?>>>()

    override fun requestLocationOnce(locationCallback: LocationCallback) {
        // The observer is attached before the request starts, so it is in place when a result is
        // posted.
        viewModel.locationChangedLiveData.observeOnce(OnceObserver(locationCallback))
        viewModel.requestLocationOnce()
    }

    override fun requestLocationInterval(
        interval: Long,
        notificationId: Int,
        notification: Notification?,
        key: String?,
        locationCallback: LocationCallback
    ) {
        // Without a key, the current millisecond time is used; the caller never sees it, so only a
        // null-key stop can end that request.
        val currentKey = if (key == null) {
            System.currentTimeMillis().toString()
        } else {
                key
        }
        // A repeated key returns without registering, so that callback is never called; two
        // keyless calls in the same millisecond collide this way.
        if (observerMap.containsKey(currentKey)){
            //不允许两个key相同
            return
        }
        val observer = IntervalObserver(locationCallback)
        viewModel.locationChangedLiveData.observeForever(observer)
        observerMap[currentKey] = observer
        viewModel.requestLocationInterval(interval, notificationId, notification)
    }

    override fun stopIntervalLocation(key: String?) {
        if (key != null) {
            observerMap.remove(key)?.let { ob ->
                viewModel.locationChangedLiveData.removeObserver(ob)
            }
        } else {
            observerMap.forEach {
                viewModel.locationChangedLiveData.removeObserver(it.value)
            }
            observerMap.clear()
        }
        // Also true when the key was unknown and nothing was registered, so the view model is
        // stopped then too.
        if (observerMap.isEmpty()) {
            viewModel.stopIntervalLocation()
        }
    }

    override fun setApiKey(apiKey: String) {
        viewModel.setApiKey(apiKey)
    }

    override var mockEnable: Boolean
        get() = viewModel.getMockEnable()
        set(mockEnable) {
            viewModel.setMockEnable(mockEnable)
        }

    private class IntervalObserver(private val callback: LocationCallback) :
        Observer<Pair<Int, SkioLocation?>> {

        override fun onChanged(t: Pair<Int, SkioLocation?>) {
            // Success needs code 0 and a location; anything else, including code 0 with no
            // location, is reported as a failure with that code.
            if (t.first == 0 && t.second != null) {
                callback.onLocationChanged(t.second!!)
            } else {
                callback.onFail(t.first)
            }
        }
    }

    private class OnceObserver(private val callback: LocationCallback) :
        Observer<Pair<Int, SkioLocation?>> {
        override fun onChanged(value: Pair<Int, SkioLocation?>) {
            if (value.first == 0 && value.second != null) {
                callback.onLocationChanged(value.second!!)
            } else {
                callback.onFail(value.first)
            }
        }
    }
}
