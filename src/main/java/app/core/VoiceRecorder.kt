/*
 * Holds at most one recording at a time in shared state: the recorder and the order id the
 * recording belongs to. isRecording is true exactly while that recorder is set. doRecord does
 * nothing while a recording runs. stop does nothing while none runs. A recording that failed to
 * start leaves the state unchanged, so stop will not notify for it. The order id is taken from
 * OrderRecordTracker when recording starts, with an empty id when there is no current order. stop
 * hands that id to observers.
 */
package app.core

import android.media.MediaRecorder
import app.core.order.OrderRecordTracker
import com.bralevex.library.recoder.RecordUtil
import org.slf4j.LoggerFactory
import java.io.File
import java.io.RandomAccessFile
import java.util.Observable

/**
 * 行程录音：doRecord 开始把麦克风录到正在录音的订单的目录（RecordUtil.getDirByOrderId）下的文件，
 * stop 结束录音，并把该订单号通知给观察者（CompleteUploader 据此上传该目录下的录音）。
 */
object VoiceRecorder : Observable() {

    private val logger = LoggerFactory.getLogger("VoiceRecorder")

    private var recorder: MediaRecorder? = null

    private var orderId: String? = null

    val isRecording: Boolean
        get() = recorder != null

    fun doRecord() {
        // A second call while recording is ignored, so one file is written per start.
        if (recorder != null) return
        val recordOrder = OrderRecordTracker.currentOrderId.orEmpty()
        val dir = RecordUtil.getDirByOrderId(recordOrder)
        dir.mkdirs()
        val output = File(dir, "${System.currentTimeMillis()}.m4a")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // The file is opened here, as prepare() does for a path; the recorder keeps its own handle.
            RandomAccessFile(output, "rw").use {
                mediaRecorder.setOutputFile(it.fd)
                mediaRecorder.prepare()
            }
            mediaRecorder.start()
            // Both fields are set only after start() succeeds, so a failed start leaves
            // isRecording false.
            recorder = mediaRecorder
            orderId = recordOrder
            logger.info("record start: {}", output.absolutePath)
        } catch (e: Exception) {
            // Without the microphone permission or a free microphone nothing is recorded.
            logger.error("record start failed", e)
            mediaRecorder.release()
        }
    }

    fun stop() {
        val mediaRecorder = recorder ?: return
        // The field is cleared before stopping, so a stop() that throws still leaves the object
        // ready for a new recording. The finally block releases the recorder either way.
        recorder = null
        try {
            mediaRecorder.stop()
        } catch (e: Exception) {
            logger.error("record stop failed", e)
        } finally {
            mediaRecorder.release()
        }
        val recorded = orderId
        orderId = null
        // Observable ignores notifyObservers unless setChanged was called first. Observers are
        // notified even when stop() threw, using the order id captured at start.
        setChanged()
        notifyObservers(recorded)
    }
}
