/*
 * Lets a resume page pick one photo from the album or the camera; the camera path checks the
 * CAMERA permission and asks for it when it is missing. The host activity has to forward its
 * permission and activity results to onRequestPermissionsResult and onActivityResult. A grant
 * reopens the camera, and a returned image is decoded into a bitmap, saved as a JPEG in the cache
 * directory, shown in imageView and passed to listener.
 */
package photopicker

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

/** Told of the picked photo's file. */
interface PhotoPickListener {
    fun onPhotoPicked(file: File)
}

/**
 * Picks a photo for a resume page: from the album (request 81) or the camera (82, its permission
 * asked first as 182); the photo is shown in imageView and its file handed to listener.
 */
class PhotoPicker(private val activity: Activity) {
    var imageView: ImageView? = null
    var listener: PhotoPickListener? = null

    fun showPickDialog() {
        // Index 0 of the two dialog items opens the album and index 1 opens the camera.
        AlertDialog.Builder(activity).setItems(arrayOf("相簿", "拍照")) { _, which -> if (which == 0) album() else camera() }.show()
    }

    private fun album() = activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 81)

    private fun camera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 82)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 182)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // An empty result array (a cancelled request) or any denial ends here without opening
        // anything.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        if (requestCode == 182) camera() else album()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        // The camera result carries only a bitmap in its "data" extra. An album result is a
        // content Uri, decoded through the content resolver, where a read or permission failure
        // yields null and ends the method.
        @Suppress("DEPRECATION")
        val bitmap = (if (requestCode == 82) data.extras?.get("data") as? Bitmap
        else data.data?.let { uri ->
            try {
                activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            } catch (e: SecurityException) {
                null
            }
        }) ?: return
        // Every pick overwrites this same cache file.
        val file = File(activity.cacheDir, "resume_photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        imageView?.setImageBitmap(bitmap)
        listener?.onPhotoPicked(file)
    }
}
