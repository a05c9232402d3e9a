package com.bralevex.library.takephoto

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.bralevex.library.takephoto.fileprovider.FileProviderUtil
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
        const val TYPE_TAKE_PHOTO = 0
        const val TYPE_PICK_GALLERY = 1
        private const val KEY_TYPE = "type"
        private const val KEY_PHOTO_URI = "photo_uri"
        private const val REQUEST_PERMISSION = 1
        private const val REQUEST_TAKE_PHOTO = 2
        // PickUtil picks from the gallery for request code 4
        private const val REQUEST_PICK_GALLERY = 4

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TakePhotoActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }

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
                if (PermissionUtil.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION)) {
                    takePhoto()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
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
            val dir = File(cacheDir, FileProviderUtil.IMAGES_PATH)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
            val uri = FileProvider.getUriForFile(this, FileProviderUtil.getFileProviderName(this), file)
            photoUri = uri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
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
                REQUEST_TAKE_PHOTO -> photoUri
                else -> data?.data
            }
            if (uri != null) {
                TakePhotoHelper.getInstance().updateResult(uri)
            }
        }
        finish()
    }
}
