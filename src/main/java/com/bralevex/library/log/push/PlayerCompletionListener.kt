/*
 * Stops and releases the held player when playback completes, ignoring the player passed to the
 * callback.
 */
package com.bralevex.library.log.push

import android.media.MediaPlayer

internal class PlayerCompletionListener(private val player: MediaPlayer) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        player.stop()
        player.release()
    }
}
