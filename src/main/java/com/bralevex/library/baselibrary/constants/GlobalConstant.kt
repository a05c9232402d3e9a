/*
 * Holds process-wide mutable state shared across the app's code.
 */
package com.bralevex.library.baselibrary.constants

import android.content.Context

object GlobalConstant {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    var isRuyi = false
}
