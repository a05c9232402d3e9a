/*
 * Stops the voice recorder whenever the observed tracker reports a stop event; start events and
 * notices from any other observable are ignored.
 */
package app.core.observer

import app.core.VoiceRecorder
import app.core.order.OrderRecordTracker
import java.util.Observable
import java.util.Observer

/**
 * 行程结束（OrderRecordTracker 报告 stop）时结束录音；录好的录音由 CompleteUploader 上传。
 */
object RecordObserver : Observer {

    override fun update(o: Observable?, arg: Any?) {
        if (o is OrderRecordTracker && arg is OrderRecordTracker.Event && !arg.started) {
            VoiceRecorder.stop()
        }
    }
}
