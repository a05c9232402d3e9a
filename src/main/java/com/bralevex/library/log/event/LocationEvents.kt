package com.bralevex.library.log.event

import androidx.lifecycle.MutableLiveData

/**
 * App-wide location events that screens can observe.
 */
class LocationEvents private constructor() {

    /** A LiveData that any thread can post to. */
    class Event<T> : MutableLiveData<T>() {
        fun post(value: T) {
            // postValue hands the value to the main thread. Several posts before it runs deliver
            // only the last.
            postValue(value)
        }
    }

    /**
     * No initial value: observers get nothing until the first post.
     */
    private val locationEnabled = Event<Boolean>()

    /**
     * Posted true once GPS is on and the location permissions are granted.
     */
    fun locationEnabled(): Event<Boolean> = locationEnabled

    companion object {
        /**
         * Renames the generated getter so it does not clash on the JVM with getInstance() below.
         */
        @get:JvmName("instanceLazy")
        private val instance: LocationEvents by lazy { LocationEvents() }

        @JvmStatic
        fun getInstance(): LocationEvents = instance
    }
}
