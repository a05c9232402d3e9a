/*
 * start packs the request type and crop size into extras. onCreate then routes to the gallery, or
 * to the camera once the camera permission is held. onActivityResult either opens the crop screen
 * or reports the photo. photoUri is the one piece of state carried between steps, and
 * TakePhotoHelper.updateResult is the only way a photo leaves.
 */
package com.bralevex.library.takephoto

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.bralevex.library.takephoto.fileprovider.FileProviderUtil
import com.bralevex.library.takephoto.util.CropOptions
import com.bralevex.library.takephoto.util.PermissionUtil
import com.bralevex.library.takephoto.util.PickUtil
import java.io.File

/**
 * Invisible step between TakePhotoHelper and the system camera or gallery: asks for the camera
 * permission when needed, starts the system screen, hands the picked or taken photo to
 * TakePhotoHelper and finishes. Cancelling or a denied permission finishes without a result.
 */
class TakePhotoActivity : Activity() {

    companion object {
        /**
         * Any type other than TYPE_PICK_GALLERY, including an unknown one, takes the camera path.
         * Only TYPE_FRONT_CAMERA adds the front-lens extras.
         */
        const val TYPE_TAKE_PHOTO = 0
        const val TYPE_PICK_GALLERY = 1
        const val TYPE_FRONT_CAMERA = 2
        private const val KEY_TYPE = "type"
        private const val KEY_PHOTO_URI = "photo_uri"
        private const val KEY_OUTPUT_X = "output_x"
        private const val KEY_OUTPUT_Y = "output_y"
        /**
         * Each screen opened from here has its own request code. This lets onActivityResult tell a
         * camera or crop result, whose photo is in photoUri, from a gallery result, whose photo is
         * in the returned Intent.
         */
        private const val REQUEST_PERMISSION = 1
        private const val REQUEST_TAKE_PHOTO = 2
        // PickUtil picks from the gallery for request code 4
        private const val REQUEST_PICK_GALLERY = 4
        private const val REQUEST_CROP = 5

        /**
         * outputX and outputY above 0 crop the photo to that size before it is reported.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, type: Int, outputX: Int = 0, outputY: Int = 0) {
            // The result callback does not travel with the Intent; TakePhotoHelper.start stores it
            // before calling here.
            val intent = Intent(context, TakePhotoActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_OUTPUT_X, outputX)
            intent.putExtra(KEY_OUTPUT_Y, outputY)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the file the camera or the crop screen writes into. startCrop replaces the camera file
     * with the crop file.
     */
    private var photoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Recreated while the camera or gallery was open: wait for its result.
            photoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI)
            return
        }
        when (intent.getIntExtra(KEY_TYPE, TYPE_TAKE_PHOTO)) {
            TYPE_PICK_GALLERY -> PickUtil.pickPicture(this, REQUEST_PICK_GALLERY)
            else -> {
                // On true the camera opens at once. On false it opens only from
                // onRequestPermissionsResult for REQUEST_PERMISSION.
                if (PermissionUtil.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION)) {
                    takePhoto()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The camera writes to photoUri without handing it back, so the value must outlive a
        // recreation while the camera is in front. onCreate reads it back.
        outState.putParcelable(KEY_PHOTO_URI, photoUri)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                takePhoto()
            } else {
                finish()
            }
        }
    }

    private fun takePhoto() {
        try {
            // Files go under cacheDir in FileProviderUtil.IMAGES_PATH, named IMG_ plus the current
            // milliseconds so each shot is kept apart.
            val dir = File(cacheDir, FileProviderUtil.IMAGES_PATH)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
            // The camera app gets a content URI rather than a path, and the grant flags below let
            // it write there.
            val uri = FileProvider.getUriForFile(this, FileProviderUtil.getFileProviderName(this), file)
            photoUri = uri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            if (this.intent.getIntExtra(KEY_TYPE, TYPE_TAKE_PHOTO) == TYPE_FRONT_CAMERA) {
                // the extras camera apps read to open the front lens
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_TAKE_PHOTO)
        } catch (e: Exception) {
            // No camera app or no FileProvider
            e.printStackTrace()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val uri = when (requestCode) {
                REQUEST_TAKE_PHOTO, REQUEST_CROP -> photoUri
                else -> data?.data
            }
            if (uri != null) {
                val options = cropOptions()
                // Example with outputX = outputY = 300 on the camera. The REQUEST_TAKE_PHOTO
                // result finds crop options and opens the crop screen, which moves photoUri to a
                // CROP_ file. The REQUEST_CROP result then skips this branch and reports that
                // file. If the crop screen cannot start, the uncropped photo is reported.
                if (requestCode != REQUEST_CROP && options != null && startCrop(uri, options)) {
                    return
                }
                TakePhotoHelper.getInstance().updateResult(uri)
            }
        }
        finish()
    }

    private fun cropOptions(): CropOptions? {
        val outputX = intent.getIntExtra(KEY_OUTPUT_X, 0)
        val outputY = intent.getIntExtra(KEY_OUTPUT_Y, 0)
        // Both sizes must be positive; for example, 300 x 0 reports the photo uncropped.
        if (outputX <= 0 || outputY <= 0) {
            return null
        }
        // The aspect ratio is the output size itself, so 300 x 200 crops at 3:2 and scales to 300
        // x 200.
        return CropOptions.Builder()
            .setAspectX(outputX)
            .setAspectY(outputY)
            .setOutputX(outputX)
            .setOutputY(outputY)
            .create()
    }

    /**
     * Opens the system crop screen on the photo; false when no app can crop it.
     */
    private fun startCrop(uri: Uri, options: CropOptions): Boolean {
        try {
            val dir = File(cacheDir, FileProviderUtil.IMAGES_PATH)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, "CROP_" + System.currentTimeMillis() + ".jpg")
            val cropUri = FileProvider.getUriForFile(this, FileProviderUtil.getFileProviderName(this), file)
            photoUri = cropUri
            // When no app handles this action, startActivityForResult throws, and the catch turns
            // that into false.
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(uri, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", options.aspectX)
            intent.putExtra("aspectY", options.aspectY)
            intent.putExtra("outputX", options.outputX)
            intent.putExtra("outputY", options.outputY)
            intent.putExtra("scale", true)
            // Together with EXTRA_OUTPUT, this asks the crop app to write into cropUri. The
            // REQUEST_CROP result is read from photoUri, not from data.
            intent.putExtra("return-data", false)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
            // Putting the output URI in clipData too makes the read and write grant flags cover
            // it, not just the source photo in data.
            intent.clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri)
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_CROP)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
