package com.bralevex.library.webview.fragment

import android.view.View

/**
 * Long-press handler of the web view: consumes the press, so no text selection or context menu
 * appears.
 */
internal object BaseWebViewFragmentInitViewClosure3 : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return true
    }
}
