/*
 * Routes any click on the view it is attached to into PreviewViewActivity's overridden, animated
 * finish.
 */
package com.dorrenor.widget.image.preview.activity

import android.view.View

internal class ClickFinishListener(
    private val activity:PreviewViewActivity
): View.OnClickListener {

    override fun onClick(it: View?) {
        activity.finish()
    }
}
