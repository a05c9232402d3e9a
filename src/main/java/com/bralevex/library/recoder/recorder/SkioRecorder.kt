package com.bralevex.library.recoder.recorder

import app.core.VoiceRecorder
import java.io.File

/**
 * The trip recorder as the uploaders see it: the app records with app.core.VoiceRecorder (AAC,
 * MediaRecorder's default rate); a file is "used" while that recorder is writing into its folder
 * and it is the newest file there.
 */
object SkioRecorder {
    // bits a second of the recording (AAC default)
    @JvmStatic
    var bitRate = 128000

    @JvmStatic
    fun isStarted(): Boolean = VoiceRecorder.isRecording

    @JvmStatic
    fun isFileUsed(file: File): Boolean {
        if (!VoiceRecorder.isRecording) return false
        // An empty or unlistable folder gives null, so the file counts as not used; on equal
        // lastModified times the first listed wins.
        val newest = file.parentFile?.listFiles()?.maxByOrNull { it.lastModified() } ?: return false
        return newest.absolutePath == file.absolutePath
    }
}
