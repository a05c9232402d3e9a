package com.bralevex.library.log.view

import android.view.View

/**
 * Shows the view (visibility VISIBLE).
 */
fun makeVisible(view: View) {
    view.visibility = View.VISIBLE
}
