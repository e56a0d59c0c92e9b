/*
 * Runs the photo pick in steps. pick() opens the gallery at once or asks for the read permission;
 * handlePermissionResult() opens it once request 182 is granted; handleActivityResult() reads the
 * chosen image into the fragment's photo and shows it in the photo cell.
 */
package fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.IOException

/**
 * The short resume's photo: picked from the gallery (request 82, after the read permission, request 182),
 * shown in the form and kept for the application. The activity passes the results on.
 */
class PhotoUploadHelper(private val fragment: TipDialogBuilder) {
    /**
     * API 33 and up read images with READ_MEDIA_IMAGES; older versions need READ_EXTERNAL_STORAGE.
     */
    private val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    fun pick() {
        val activity = fragment.requireActivity()
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), 182)
        }
    }

    private fun openGallery() {
        fragment.loadingDialog.show()
        fragment.requireActivity().startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 82)
    }

    fun handlePermissionResult(grantResults: IntArray, requestCode: Int) {
        // A denied request, or an empty result from a cancelled one, leaves the gallery closed.
        if (requestCode == 182 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dismissed before any check, so every activity result closes the dialog opened with the
        // gallery.
        fragment.loadingDialog.dismiss()
        val uri = data?.data
        if (requestCode != 82 || resultCode != Activity.RESULT_OK || uri == null) return
        // The whole image is read into memory; an unopenable stream, an I/O error or a refused URI
        // ends quietly, keeping the old photo.
        val bytes = try {
            fragment.requireActivity().contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        } catch (e: IOException) {
            return
        } catch (e: SecurityException) {
            return
        }
        fragment.photo = bytes
        fragment.binding.photoBfa.setValueAndLoadPhoto(uri.toString(), uri.toString())
    }
}
