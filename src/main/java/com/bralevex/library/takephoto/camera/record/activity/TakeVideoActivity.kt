/*
 * Records or picks one video and prepares it for TakeVideoHelp.updateResult once camera, audio and
 * storage permissions are granted. The type extra chooses RecordVideoCameraActivity (request 0) or
 * a gallery picker (request 1), and onActivityResult turns the result into a file path; picked
 * videos are first copied into the video storage directory. videoTranscoder and onCompressSuccess
 * then form a loop: a file over 20 MiB is compressed through VideoCompress and the output is
 * checked again, while a file under the limit is renamed with its rotation and reported. Each end
 * of the flow goes through hideProgressBar, which finishes the activity, and onDestroy cancels any
 * pending compression.
 */
package com.bralevex.library.takephoto.camera.record.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.bralevex.library.permission.PermissionManager
import com.bralevex.library.takephoto.camera.record.utils.Config
import com.bralevex.library.takephoto.camera.record.utils.RomUtils
import com.bralevex.library.takephoto.camera.record.utils.TakeVideoHelp
import com.dorrenor.module.common.utils.ToastUtils
import com.bralevex.library.takephoto.camera.record.utils.VideoTranscoderUtils
import com.bralevex.library.takephoto.camera.utils.CameraUtil
import com.bralevex.library.takephoto.camera.video.activity.RecordVideoCameraActivity
import com.bralevex.library.takephoto.camera.video.compressor.VideoCompress
import com.bralevex.library.util.file.FileHelper
import com.bralevex.library.takephoto.view.TpLoadingDialog
import java.io.File

class TakeVideoActivity : Activity(), VideoCompress.CompressListener {
    companion object {
        const val VIDEO_PATH_KEY = "video_path_key"
        private const val KEY_TYPE = "type"
        /**
         * Read once when the companion is first loaded, so every copied and transcoded file name
         * made in this process shares the same millisecond stamp.
         */
        private val time = System.currentTimeMillis()
        @JvmStatic
        fun start(context: Context, type: Int) {
            var intent = Intent(context, TakeVideoActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

    private var videoCompressTask: VideoCompress.VideoCompressTask? = null
    private var progressDialog: Dialog? = null
    /**
     * Counts down from 3 with each successful compression pass; it only names the output file and
     * limits how many passes can run.
     */
    private var mBitrateLevel = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TakeVideoHelp.instance.init(this)
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Work starts only after every permission is granted; a denial just closes the activity.
        PermissionManager.instance.requestPermission(this, permissions) {
            onGranted {
                takeVideo()
            }
            onDenied {
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        recycleTask()
    }

    private fun recycleTask() {
        if (videoCompressTask != null) {//取消未完成的压缩任务
            videoCompressTask!!.cancel(true)
            videoCompressTask = null
        }

    }

    /**
     * Finishes the activity only when a dialog was created, so the exit paths in the result
     * handling rely on showProgressBar having run first.
     */
    private fun hideProgressBar() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
            progressDialog = null
            finish()
        }
    }

    /**
     * Creates the loading dialog once and reuses it; any failure while showing it is printed and
     * ignored.
     */
    internal fun showProgressBar() {
        try {
            if (progressDialog == null) {
                progressDialog = TpLoadingDialog.makeLoadingDialog(this)
            }
            if (progressDialog != null) {
                progressDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun takeVideo() {
        // A missing extra defaults to 0; values other than 0 and 1 launch nothing.
        var type = intent.getIntExtra(KEY_TYPE, 0)
        when (type) {
            0 -> {
                var intent = Intent(this, RecordVideoCameraActivity::class.java)
                startActivityForResult(intent, 0x00)
            }
            1 -> {
                if (RomUtils.isMiui()) {
                    /**MIUI特殊处理 */
                    var intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*")
                    startActivityForResult(Intent.createChooser(intent, "选择要上传的视频"), 0x01)
                } else if (RomUtils.isEmui()) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*")
                    startActivityForResult(Intent.createChooser(intent, "选择要上传的视频"), 0x01)
                } else {
                    var intent = Intent()
                    intent.setAction(Intent.ACTION_PICK)
                    intent.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, 0x01)
                }
            }
        }

    }

    /**
     * Works as a loop with onCompressSuccess: each oversized file is compressed and the output
     * comes back here, until it fits or mBitrateLevel drops below zero.
     */
    internal fun videoTranscoder(inputPath: String) {
        if (TextUtils.isEmpty(inputPath)) {
            hideProgressBar()
            return
        }
        // Example: with mBitrateLevel 3 the formatted target ends in <time>-transcoded-level-3.mp4
        // inside the video storage directory.
        val transcodTargetPath =
            Config.getVideoStorageDir(this) + time + "-transcoded-level-%d.mp4"

        /**先做文件校验 */
        if (TextUtils.isEmpty(inputPath) || !File(inputPath).exists()) {
            ToastUtils.l(this, "未拍摄成功,请重新拍摄")
            hideProgressBar()
            return
        }
        var mediaFile = File(inputPath)
        var size = mediaFile.length()
        // The limit is 20 * 1024 * 1024 = 20,971,520 bytes. Starting at level 3, passes run at
        // levels 3, 2, 1 and 0; after the fourth success the level is -1, so a file still over the
        // limit is rejected here.
        if (size > 20 * 1024 * 1024) {
            if (mBitrateLevel < 0) {
                ToastUtils.l(this, "文件太大")
                hideProgressBar()
                return
            }
            Log.e(
                "-------->",
                "二次压缩: 大小 " + mediaFile.length() + " " +
                        "压缩质量" + mBitrateLevel + " path = " + inputPath
            )
            val path = String.format(transcodTargetPath, mBitrateLevel)
            // Every pass calls compressVideoLow; the result arrives later in onCompressSuccess or
            // onCompressFail.
            videoCompressTask = VideoCompress.compressVideoLow(inputPath, path, this)
        } else {
            var renameFile = inputPath
            Log.e(
                "-------->",
                "压缩结果: 大小 " + mediaFile.length() + " " +
                        "压缩质量" + mBitrateLevel + " path = " + inputPath
            )
            var isRename = false
            try {
                var rotate = CameraUtil.getVideoRotate(inputPath)
                // Inserts the rotation before the extension: /dir/a.mp4 with rotation 90 becomes
                // /dir/a_rstart_90_rend_.mp4. A path without a dot makes substring throw, which is
                // caught and leaves the original name.
                var porcName =
                    inputPath.substring(0, inputPath.lastIndexOf(".")) +
                            "_rstart_" + rotate + "_rend_" + inputPath.substring(inputPath.lastIndexOf(".")) //文件名加旋转角度
                isRename = mediaFile.renameTo(File(porcName))
                if (isRename) {
                    renameFile = porcName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e(
                "-------->",
                "rename = " + isRename + ", newPath = " + inputPath
            )
            TakeVideoHelp.instance.updateResult(renameFile)
            hideProgressBar()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled recorder or picker, closes the
        // activity.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    0 -> {
                        showProgressBar()
                        if (data != null && !TextUtils.isEmpty(data.getStringExtra(VIDEO_PATH_KEY))) {
                            var path = data.getStringExtra(VIDEO_PATH_KEY)!!
                            videoTranscoder(path)
                        } else {
                            hideProgressBar()
                        }
                    }
                    1 -> {
                        showProgressBar()
                        // Each missing piece returns through hideProgressBar, which also finishes
                        // the activity.
                        data ?: return hideProgressBar()
                        val uri = data.data ?: return hideProgressBar()
                        var originPath = FileHelper.getVideoFilePathWithUri(this, uri)
                            ?: return hideProgressBar()
                        // Pictures are rejected by path suffix alone; every other extension goes
                        // on to the copy.
                        if (originPath.endsWith("png") || originPath.endsWith("jpg")) {
                            ToastUtils.l(this, "请选择视频文件")
                            hideProgressBar()
                            return
                        }
                        if (!TextUtils.isEmpty(originPath)) {
                            try {
                                // Gives 1000 to 9999: Math.random() is in [0, 1), so the value
                                // stays below 10000 before truncation, e.g.
                                // <dir><time>_4821_photoCopy.mp4.
                                var random = (Math.random() * 9000 + 1000).toInt()
                                var destPath =
                                    Config.getVideoStorageDir(
                                        this
                                    ) + time + "_" + random + "_photoCopy.mp4"
                                /**将原视频拷贝至存储目录 */
                                VideoTranscoderUtils.copyFile(
                                    originPath,
                                    destPath,
                                    TakeVideoActivityOnActivityResultInlinedLetLambda1(this)
                                )
                            } catch (e: Exception) {
                                // A copy failure on a non-mp4 path asks for a video file; on an
                                // mp4 path the exception message is shown.
                                if (!originPath.endsWith("mp4")) {
                                    ToastUtils.l(this, "请选择视频文件")
                                } else {
                                    ToastUtils.l(this, e.message)
                                }
                                hideProgressBar()
                            }
                        } else {
                            hideProgressBar()
                        }
                    }
                    else -> finish()
                }
            }
            else -> {
                finish()
            }
        }
    }

    override fun onCompressStart() {}

    /**
     * A failed pass ends the activity through hideProgressBar without calling updateResult.
     */
    override fun onCompressFail() {
        hideProgressBar()
    }

    override fun onCompressSuccess(srcPath: String, destPath: String) {
        // Lowered before re-entering so the next oversized pass is named with, and counted
        // against, the next level.
        mBitrateLevel--
        Log.e("-------->", "压缩前: $srcPath 压缩后: $destPath")
        videoTranscoder(destPath)
    }

    override fun onCompressProgress(progress: Float) {
    }
}
