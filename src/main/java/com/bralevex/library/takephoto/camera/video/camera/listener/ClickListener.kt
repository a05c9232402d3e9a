package com.bralevex.library.takephoto.camera.video.camera.listener

/**
 * Click on a button of RecordVideoCameraView (the left "back" button).
 */
interface ClickListener {
    /**
     * Called on the UI thread from the left view's click listener.
     */
    fun onClick()
}
