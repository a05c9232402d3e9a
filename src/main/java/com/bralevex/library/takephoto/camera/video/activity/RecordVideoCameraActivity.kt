/*
 * Activity that hosts a RecordVideoCameraView, records a clip into the app's cache directory and
 * returns its path to the caller. onCreate configures the view and registers this activity as its
 * record, error and left-click listener. onPause, onResume and onDestroy forward to the view, and
 * onResume also reapplies immersive fullscreen flags one second later. Back click, permission
 * error, unknown error and recording result all set RESULT_OK and finish, so callers tell success
 * apart only by the video_path_key extra.
 */
package com.bralevex.library.takephoto.camera.video.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bralevex.library.takephoto.camera.R
import com.dorrenor.module.common.utils.ToastUtils
import com.bralevex.library.takephoto.camera.video.camera.listener.ClickListener
import com.bralevex.library.takephoto.camera.video.camera.listener.ErrorListener
import com.bralevex.library.takephoto.camera.video.camera.listener.RecordVideoCameraListener
import com.bralevex.library.takephoto.camera.video.camera.view.RecordVideoCameraView

class RecordVideoCameraActivity: AppCompatActivity(), RecordVideoCameraListener,ErrorListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record_vide_camera)
        // The layout must contain record_video_view, and the !! throws if it is missing. Each
        // lifecycle method looks the view up again instead of keeping it in a field.
        val recordVideoCameraView = findViewById<RecordVideoCameraView>(R.id.record_video_view)!!
        recordVideoCameraView.setFeatures(258)
        recordVideoCameraView.setMediaQuality(1600000)
        recordVideoCameraView.setTip("点击拍摄")
        // Recorded files go under the internal cache directory of the app.
        recordVideoCameraView.setSaveVideoPath(applicationContext.cacheDir.absolutePath)
        recordVideoCameraView.setRecordVideoCameraListener(this)
        recordVideoCameraView.setErrorLisenter(this)
        // The left button exits without an intent, so the caller sees RESULT_OK with no path.
        recordVideoCameraView.setLeftClickListener(object : ClickListener {
            override fun onClick() {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        val recordVideoCameraView = findViewById<RecordVideoCameraView>(R.id.record_video_view)!!
        recordVideoCameraView.onDestory()
    }

    override fun AudioPermissionError() {
        ToastUtils.l(this, "请先完成授权")
        setResult(Activity.RESULT_OK)
        finish()
    }


    override fun onError() {
        ToastUtils.l(this, "未知错误")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPause() {
        super.onPause()
        val recordVideoCameraView = findViewById<RecordVideoCameraView>(R.id.record_video_view)!!
        recordVideoCameraView.onPause()
    }

    @SuppressLint("InlinedApi")
    override fun onResume() {
        super.onResume()
        val recordVideoCameraView = findViewById<RecordVideoCameraView>(R.id.record_video_view)!!
        // Runs 1000 ms later and looks the view up again at run time instead of capturing the
        // local reference.
        recordVideoCameraView.postDelayed(object : java.lang.Runnable {
            override fun run() {
                findViewById<RecordVideoCameraView>(R.id.record_video_view)!!.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }, 1000)
        recordVideoCameraView.onResume()
    }

    override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
        // A null or empty url counts as failure. It sets RESULT_OK without data, shows a toast,
        // and then finishes below.
        if(TextUtils.isEmpty(url)){
            setResult(Activity.RESULT_OK)
            ToastUtils.l(this, "录制失败请重新录制")
        }else{
            val intent = Intent()
            // The caller reads the recorded path from this extra key.
            intent.putExtra("video_path_key", url)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * A still capture produces no result here; only recordSuccess returns data to the caller.
     */
    override fun captureSuccess(firstFrame: Bitmap?) {
        // Do nothing.
    }
}
