package photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import tw.com.ixralor.utils.ImageCropperManagerActivity

/**
 * Picks one photo for the headshot: from the album (the media picker) or the camera (asked for its
 * permission first, request 181; 182 the album), then has the cropper cut it square and hands the
 * cropped file to callback.
 */
class PhotoPicker(val activity: Activity) {
    var pickMultipleVisualMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null
    var callback: ((File) -> Unit)? = null

    /** Opens the album. */
    fun launch() {
        pickMultipleVisualMedia?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun checkPermissionsIfCanUseCameraAndLaunch() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    fun onPermissionResult(grantResults: IntArray, requestCode: Int) {
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        if (requestCode == REQUEST_CAMERA_PERMISSION) checkPermissionsIfCanUseCameraAndLaunch() else launch()
    }

    /** The album's choice (the first photo) goes to the cropper; none chosen does nothing. */
    fun onMediaPicked(uris: List<Uri>) {
        uris.firstOrNull()?.let { crop(it) }
    }

    /** A result through a launcher is the cropper's. */
    fun onActivityResult(result: ActivityResult) {
        onResult(REQUEST_CROP, result.resultCode, result.data)
    }

    /** The camera's picture (its thumbnail) goes to the cropper; the cropper's file to callback. */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_CAMERA -> {
                @Suppress("DEPRECATION")
                val picture = data.extras?.get("data") as? Bitmap ?: return
                val file = File(activity.cacheDir, "headshot_camera.jpg")
                file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                crop(Uri.fromFile(file))
            }
            REQUEST_CROP -> data.data?.path?.let { callback?.invoke(File(it)) }
        }
    }

    private fun crop(uri: Uri) {
        activity.startActivityForResult(Intent(activity, ImageCropperManagerActivity::class.java).setData(uri), REQUEST_CROP)
    }

    companion object {
        const val REQUEST_CAMERA_PERMISSION = 181
        const val REQUEST_CAMERA = 183
        const val REQUEST_CROP = 184
    }
}
