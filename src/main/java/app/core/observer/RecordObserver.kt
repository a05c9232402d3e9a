package app.core.observer

import app.core.VoiceRecorder
import app.core.order.OrderRecordTracker
import org.slf4j.LoggerFactory
import java.io.File
import java.util.Observable
import java.util.Observer

/**
 * 行程结束（OrderRecordTracker 报告 stop）时结束录音；录音完成时记下文件。
 */
object RecordObserver : Observer {

    private val logger = LoggerFactory.getLogger("RecordObserver")

    override fun update(o: Observable?, arg: Any?) {
        when {
            o is OrderRecordTracker && arg is OrderRecordTracker.Event && !arg.started -> VoiceRecorder.stop()
            o is VoiceRecorder && arg is File -> logger.info("record saved: {} ({} bytes)", arg.absolutePath, arg.length())
        }
    }
}
