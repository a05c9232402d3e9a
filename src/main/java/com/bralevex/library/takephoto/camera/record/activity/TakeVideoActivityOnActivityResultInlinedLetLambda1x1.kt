/*
 * Runs videoTranscoder on the stored path, using the activity taken from the outer object when
 * run.
 */
package com.bralevex.library.takephoto.camera.record.activity

internal class TakeVideoActivityOnActivityResultInlinedLetLambda1x1 constructor(
    private val outer: TakeVideoActivityOnActivityResultInlinedLetLambda1,
    private val path: String
) : Runnable {

    override fun run() {
        val activity = outer.activity
        activity.videoTranscoder(path)
    }

}
