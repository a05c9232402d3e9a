package com.bralevex.library.takephoto.camera.record.activity

import com.bralevex.library.takephoto.camera.record.utils.VideoTranscoderUtils

/**
 * Copy listener of TakeVideoActivity's gallery pick: the copy finishes on a worker thread, so the
 * copied path is handed back to the activity on its UI thread.
 */
internal class TakeVideoActivityOnActivityResultInlinedLetLambda1 constructor(
    val activity: TakeVideoActivity
) : VideoTranscoderUtils.CopyListener {

    /**
     * runOnUiThread runs the step at once when already on the UI thread, otherwise it posts it.
     */
    override fun onSuccess(filePath: String?) {
        // a failed copy reports null: the empty path ends the flow in videoTranscoder
        activity.runOnUiThread(TakeVideoActivityOnActivityResultInlinedLetLambda1x1(this, filePath ?: ""))
    }
}
