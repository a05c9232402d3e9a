package app.core

import android.media.MediaRecorder
import com.dorrenor.module.basecommon.base.BaseApplication
import org.slf4j.LoggerFactory
import java.io.File
import java.util.Observable

/**
 * 行程录音：doRecord 开始把麦克风录到应用私有目录 record/ 下的文件，stop 结束录音，
 * 并把录好的文件通知给观察者。
 */
object VoiceRecorder : Observable() {

    private val logger = LoggerFactory.getLogger("VoiceRecorder")

    private var recorder: MediaRecorder? = null

    private var file: File? = null

    val isRecording: Boolean
        get() = recorder != null

    fun doRecord() {
        if (recorder != null) return
        val dir = File(BaseApplication.appContext.filesDir, "record")
        dir.mkdirs()
        val output = File(dir, "${System.currentTimeMillis()}.m4a")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(output.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            file = output
            logger.info("record start: {}", output.absolutePath)
        } catch (e: Exception) {
            // Without the microphone permission or a free microphone nothing is recorded.
            logger.error("record start failed", e)
            mediaRecorder.release()
        }
    }

    fun stop() {
        val mediaRecorder = recorder ?: return
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: Exception) {
            logger.error("record stop failed", e)
        } finally {
            mediaRecorder.release()
        }
        val recorded = file
        file = null
        setChanged()
        notifyObservers(recorded)
    }
}
