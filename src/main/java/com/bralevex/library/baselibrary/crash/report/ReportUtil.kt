/*
 * Sends error and crash reports to chat-robot webhooks as markdown messages, off the calling
 * thread. Each public report method picks one of four webhook URLs and a fixed message title,
 * wraps its input in a CommonMsg or CrashMsg, and passes it to reportActual. reportActual queues a
 * ReportTask on AsyncTask's shared pool. The shared debugMode flag gates every send and starts
 * true, so nothing goes out until init(false) is called.
 */
package com.bralevex.library.baselibrary.crash.report

import android.os.AsyncTask

import java.io.BufferedReader
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.URL

import javax.net.ssl.HttpsURLConnection

import org.json.JSONObject

object ReportUtil {

    // 报警报告
    private const val DD_TOKEN = "https://oapi.dingtalk.com/robot/send?access_token=<DD_ACCESS_TOKEN>"
    //HTTP报警
    private const val HTTP_ERROR_TOKEN = "https://oapi.dingtalk.com/robot/send?access_token=<HTTP_ERROR_ACCESS_TOKEN>"
    //位置信息错误
    private const val LOCATION_TOKEN = "https://oapi.dingtalk.com/robot/send?access_token=<LOCATION_ACCESS_TOKEN>"
    //socket超时报警
    private const val SOCKET_TIMEOUT_TOKEN = "https://oapi.dingtalk.com/robot/send?access_token=<SOCKET_TIMEOUT_ACCESS_TOKEN>"

    /**
     * Starts true, so reports stay suppressed until init passes false.
     */
    private var debugMode = true

    /**
     * Ignores an IOException, so the cleanup in ReportTask's finally block never throws from
     * close.
     */
    private fun closeQuietly(closeable: Closeable?) {
        try {
            if (closeable != null) {
                closeable!!.close()
            }
        } catch (e: IOException) {

        }

    }

    // Reports are only sent when not in debug mode
    private fun reportActual(token: String,title: String, report: IReport) {
        if (!debugMode) {
            // Runs the HTTP post on AsyncTask's shared pool, so a caller on the main thread is not
            // blocked by network work.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(ReportTask(token,title, report))
        }
    }

    fun init(debugMode: Boolean) {
        ReportUtil.debugMode = debugMode
    }

    /**
     * A null list sends nothing. The caller's title goes into the body through CommonMsg, while
     * the robot message title is fixed at WARNING.
     */
    fun reportGenerateMsg(title: String, list: List<String>?, description: String="More Info:") {
        list?.let {
            reportActual(token = DD_TOKEN,title = "WARNING", report= CommonMsg.create(it,title, description))
        }
    }

    fun reportHttpErrorMsg(title: String, list: List<String>?, description: String="More Info:"){
        list?.let{
            reportActual(token = HTTP_ERROR_TOKEN,title = "Android", report= CommonMsg.create(it,title, description))
        }
    }

    fun reportLocationFail(title: String, list: List<String>?, description: String="More Info:"){
        list?.let{
            reportActual(token = LOCATION_TOKEN,title="LOCATION",report= CommonMsg.create(it, title, description))
        }
    }

    fun reportSocketTimeoutMsg(title: String, list: List<String>?, description: String="More Info:"){
        list?.let {
            reportActual(token = SOCKET_TIMEOUT_TOKEN, title = "Android", report= CommonMsg.create(it, title, description))
        }
    }

    /**
     * A null throwable is ignored; otherwise CrashMsg formats it for the same webhook used by
     * general warnings.
     */
    fun reportThrowable(e: Throwable?) {
        e?.let {
            reportActual(token = DD_TOKEN,title = "WARNING", report= CrashMsg.create(it))
        }
    }

    // Posts the report as a markdown message to the robot webhook
    private class ReportTask internal constructor(val token: String,val title: String, val msg: IReport) : Runnable {

        override fun run() {
            var reader: BufferedReader? =null
            var out: PrintWriter? = null
            var connection: HttpsURLConnection? = null
            try {
                val json = JSONObject()
                json.put("msgtype", "markdown")
                val jsonInner = JSONObject()
                jsonInner.put("title", title)
                jsonInner.put("text", msg.toReportString())
                // Stores the inner object as a JSON string rather than a nested object, so the
                // body reads {"msgtype":"markdown","markdown":"{\"title\":...,\"text\":...}"}.
                json.put("markdown", jsonInner.toString())
                val data = json.toString()

                val url = URL(token)
                connection = url.openConnection() as HttpsURLConnection
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Charset", "UTF-8")
                connection.requestMethod = "POST"
                connection.connect()
                out = PrintWriter(connection.outputStream)
                out!!.write(data)
                out.flush()
                // Asking for the input stream waits for the server's reply and throws for an error
                // status, which the catch then logs.
                reader = BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs whether or not the post failed; a stream that was never opened is still
                // null and is skipped by closeQuietly.
                connection?.disconnect()
                closeQuietly(out)
                closeQuietly(reader)
            }

        }
    }


}
