package com.bralevex.library.log.system

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.dorrenor.module.basecommon.base.BaseApplication

/**
 * Tells the top-tip overlay whether the media volume is too low for the voice prompts: it
 * broadcasts "media_volume_changed" with extra "volume" 7 (low) or 6 (normal).
 */
object VolumeHelper {

    private const val ACTION_MEDIA_VOLUME_CHANGED = "cn.dorrenor.ldcx.driver.action.media_volume_changed"

    /** Below a third of the maximum the media volume counts as low. */
    private const val LOW_VOLUME_DIVISOR = 3

    @JvmStatic
    fun broadcastVolumeChanged() {
        val context = BaseApplication.appContext ?: return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val intent = Intent(ACTION_MEDIA_VOLUME_CHANGED)
        intent.putExtra("volume", if (current * LOW_VOLUME_DIVISOR < max) 7 else 6)
        context.sendBroadcast(intent)
    }
}
