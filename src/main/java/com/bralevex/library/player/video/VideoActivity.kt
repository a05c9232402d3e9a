package com.bralevex.library.player.video

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import com.bralevex.library.baselibrary.R

/**
 * Plays the video under the extra "url" (a local path or a remote address) with the system
 * controls; GalleryCameraManager.previewVideoClick opens it.
 */
class VideoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        val url = intent.getStringExtra("url")
        // Without a url there is nothing to play, so the screen closes before anything is set up.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val videoView = findViewById<VideoView>(R.id.video_view)!!
        videoView.setMediaController(MediaController(this))
        videoView.setVideoURI(Uri.parse(url))
        videoView.setOnPreparedListener { it.start() }
        // a clip that can't be played closes the screen
        videoView.setOnErrorListener { _, _, _ ->
            finish()
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            true
        }
    }
}
