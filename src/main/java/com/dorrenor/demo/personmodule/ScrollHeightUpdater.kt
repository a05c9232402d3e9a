/*
 * A Runnable that gives the wrapper FrameLayout new full-width LinearLayout params whose height is
 * the scroll view's maxHeight, read at the moment it runs.
 */
package com.dorrenor.demo.personmodule

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorrenor.widget.scroll.MaxHeightScrollScrollView

class ScrollHeightUpdater(private val scrollView: MaxHeightScrollScrollView
                          , private val scrollViewRoot: FrameLayout):Runnable {
    override fun run() {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Replaces the WRAP_CONTENT passed to the constructor, so the root is fixed at
            // maxHeight rather than sizing to its content.
            height = scrollView.maxHeight
            scrollViewRoot.layoutParams = this
        }
    }
}
