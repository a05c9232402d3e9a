/*
 * Builds a camera screen in code: a full-size SurfaceView preview with the tip, shutter and left
 * button over its bottom. The camera opens once both onResume has been called and the surface
 * exists, whichever comes second. It is released on onPause, onDestory or loss of the surface, so
 * the host must forward its lifecycle. Recording lends the unlocked camera to a MediaRecorder, and
 * stopRecording takes it back, grabs a frame and reports the file.
 */
package com.bralevex.library.takephoto.camera.video.camera.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bralevex.library.takephoto.camera.video.camera.listener.ClickListener
import com.bralevex.library.takephoto.camera.video.camera.listener.ErrorListener
import com.bralevex.library.takephoto.camera.video.camera.listener.RecordVideoCameraListener
import java.io.File

/**
 * Back-camera preview with a shutter button: a tap starts recording, the next tap stops it and
 * hands the file and its first frame to the RecordVideoCameraListener. Features (0x101 capture
 * only, 0x102 record only, 0x103 both) decide whether the tap records or takes a picture; the left
 * button reports to its ClickListener.
 */
class RecordVideoCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SurfaceHolder.Callback {

    private val surfaceView = SurfaceView(context)
    private val tipView = TextView(context)
    private val shutterView = TextView(context)
    private val leftView = TextView(context)

    private var features = BUTTON_STATE_BOTH
    /**
     * Video bitrate in bits per second, passed to setVideoEncodingBitRate: 1600000 is 1.6 Mbit/s.
     */
    private var mediaQuality = 1600000
    private var saveVideoPath: String? = null
    private var cameraListener: RecordVideoCameraListener? = null
    private var errorListener: ErrorListener? = null
    private var leftClickListener: ClickListener? = null

    private var camera: Camera? = null
    /**
     * Non-null exactly while a recording runs; onShutter uses it to choose between start and stop.
     */
    private var recorder: MediaRecorder? = null
    private var videoFile: String? = null
    private var surfaceReady = false
    private var resumed = false

    init {
        setBackgroundColor(Color.BLACK)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
        tipView.setTextColor(Color.WHITE)
        // The tip sits 150dp above the bottom, over the shutter at 60dp. The back button is 80dp
        // up and 40dp in from the left.
        addView(tipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = dp(150) })
        shutterView.text = "●"
        shutterView.textSize = 48f
        shutterView.setTextColor(Color.WHITE)
        shutterView.setOnClickListener { onShutter() }
        addView(shutterView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = dp(60) })
        leftView.text = "返回"
        leftView.setTextColor(Color.WHITE)
        leftView.setOnClickListener { leftClickListener?.onClick() }
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START).apply {
            bottomMargin = dp(80)
            leftMargin = dp(40)
        })
    }

    /**
     * The result is truncated: dp(150) at density 2.75 is 412.5, giving 412 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    fun setFeatures(state: Int) {
        features = state
    }

    fun setMediaQuality(quality: Int) {
        mediaQuality = quality
    }

    fun setTip(tip: String) {
        tipView.text = tip
    }

    fun setSaveVideoPath(path: String) {
        saveVideoPath = path
        val dir = File(path)
        if (!dir.exists()) dir.mkdirs()
    }

    fun setRecordVideoCameraListener(listener: RecordVideoCameraListener) {
        cameraListener = listener
    }

    fun setErrorLisenter(listener: ErrorListener) {
        errorListener = listener
    }

    fun setLeftClickListener(listener: ClickListener) {
        leftClickListener = listener
    }

    fun onResume() {
        resumed = true
        if (surfaceReady) openCamera()
    }

    fun onPause() {
        resumed = false
        // a recording cut by leaving the screen is dropped
        stopRecording(false)
        releaseCamera()
    }

    fun onDestory() {
        stopRecording(false)
        releaseCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        if (resumed) openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    /**
     * The preview has nowhere to draw once the surface is gone, so the camera is given up.
     * surfaceCreated opens it again if the view is resumed.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        releaseCamera()
    }

    private fun openCamera() {
        // A second call while the camera is open does nothing, so onResume and surfaceCreated can
        // both reach here.
        if (camera != null) return
        try {
            val c = Camera.open()
            camera = c
            // Portrait preview with a fixed 90 degree turn, matching setOrientationHint(90) in
            // startRecording.
            c.setDisplayOrientation(90)
            c.setPreviewDisplay(surfaceView.holder)
            c.startPreview()
            camera = c
        } catch (e: Exception) {
            releaseCamera()
            errorListener?.onError()
        }
    }

    private fun releaseCamera() {
        camera?.let {
            // A failing stopPreview is ignored, so release and the null reset still happen.
            try {
                it.stopPreview()
            } catch (e: Exception) {
            }
            it.release()
        }
        camera = null
    }

    private fun onShutter() {
        // With capture only (0x101), 0x101 and 0x02 is 0, so a tap takes a picture. 0x102 and the
        // default 0x103 both have the bit, so a tap starts a recording when recorder is null and
        // otherwise stops and reports it.
        if ((features and 0x02) != 0) {
            if (recorder == null) startRecording() else stopRecording(true)
        } else {
            takePicture()
        }
    }

    private fun takePicture() {
        val c = camera ?: return
        try {
            // The JPEG bytes are decoded to a Bitmap and passed as captureSuccess's only argument.
            c.takePicture(null, null) { data, _ ->
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                cameraListener?.captureSuccess(bitmap)
            }
        } catch (e: Exception) {
            errorListener?.onError()
        }
    }

    private fun startRecording() {
        // The microphone is checked before the camera is touched, so a denied permission leaves
        // the preview as it was.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            errorListener?.AudioPermissionError()
            return
        }
        val c = camera ?: return
        val dir = saveVideoPath ?: context.cacheDir.absolutePath
        val file = dir + File.separator + "video_" + System.currentTimeMillis() + ".mp4"
        try {
            // MediaRecorder can only take the camera after unlock. The setters then follow its
            // required order: sources, output format, encoders, output, prepare, start.
            c.unlock()
            val r = MediaRecorder()
            r.setCamera(c)
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setVideoEncodingBitRate(mediaQuality)
            r.setOrientationHint(90)
            r.setOutputFile(file)
            r.setPreviewDisplay(surfaceView.holder.surface)
            r.prepare()
            r.start()
            // Set only after start succeeds, so a failure leaves recorder null and the next tap
            // tries again.
            recorder = r
            videoFile = file
            tipView.text = "点击停止"
        } catch (e: Exception) {
            recorder = null
            try {
                // Takes the camera back from the half-built recorder; a lock failure is ignored.
                c.lock()
            } catch (ignore: Exception) {
            }
            errorListener?.onError()
        }
    }

    private fun stopRecording(report: Boolean) {
        // Clearing recorder first means later calls return at once, and the next tap starts a new
        // recording even if stop fails.
        val r = recorder ?: return
        recorder = null
        var ok = true
        try {
            r.stop()
        } catch (e: Exception) {
            // stop right after start leaves no valid file
            ok = false
        }
        r.release()
        try {
            camera?.lock()
        } catch (e: Exception) {
        }
        val file = videoFile
        videoFile = null
        // Without report, the file stays on disk and no listener is called.
        if (!report) return
        if (!ok || file == null) {
            // After a failed stop the partial file is deleted, and null is reported for both path
            // and frame.
            file?.let { File(it).delete() }
            cameraListener?.recordSuccess(null, null)
            return
        }
        var firstFrame: Bitmap? = null
        try {
            // The frame comes from MediaMetadataRetriever with no time given. If reading it fails,
            // the file is still reported with a null frame.
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(file)
            firstFrame = retriever.frameAtTime
            retriever.release()
        } catch (e: Exception) {
        }
        cameraListener?.recordSuccess(file, firstFrame)
    }

    companion object {
        const val BUTTON_STATE_BOTH = 0x103
    }
}
