package com.bralevex.library.takephoto.camera.video.camera.listener

import android.graphics.Bitmap

/**
 * Results of RecordVideoCameraView: a still picture or a recorded video file with its first frame.
 */
interface RecordVideoCameraListener {
    fun captureSuccess(firstFrame: Bitmap?)

    /**
     * url and firstFrame are both null when a recording could not finish.
     */
    fun recordSuccess(url: String?, firstFrame: Bitmap?)
}
