package com.bralevex.library.takephoto.camera.video.camera.listener

/**
 * Failures of RecordVideoCameraView: the camera or recorder failed, or the microphone is not granted.
 */
interface ErrorListener {
    fun onError()

    /**
     * Raised before recording starts when RECORD_AUDIO is not granted.
     */
    fun AudioPermissionError()
}
