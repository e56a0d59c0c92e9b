package ue

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import java.io.IOException

/** What the picker hands on: the picked photo as a file. */
fun interface OnPhotoSelectedListener {
    fun onPhotoSelected(file: File)
}

/**
 * The older resume centre's headshot picker: the camera (request 81, its permission 181) or the album (82),
 * the picked photo shown in imageView and handed to listener as a file.
 */
class PhotoPicker(private val activity: Activity) {
    @JvmField var imageView: ImageView? = null
    @JvmField var listener: OnPhotoSelectedListener? = null

    fun showPicker() {
        AlertDialog.Builder(activity)
            .setItems(arrayOf("拍照", "從相簿選擇")) { _, which -> if (which == 0) openCamera() else openAlbum() }
            .show()
    }

    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 81)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 181)
        }
    }

    private fun openAlbum() {
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 82)
    }

    fun handlePermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        if (requestCode == 181) openCamera() else openAlbum()
    }

    /** The camera's picture (its thumbnail) or the album's photo, kept as a file in the cache. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        @Suppress("DEPRECATION")
        val picture = if (requestCode == 81) data.extras?.get("data") as? Bitmap
        else data.data?.let { uri ->
            try {
                activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            } catch (e: SecurityException) {
                null
            }
        }
        picture ?: return
        val file = File(activity.cacheDir, "resume_photo.jpg")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        imageView?.setImageBitmap(picture)
        listener?.onPhotoSelected(file)
    }
}
