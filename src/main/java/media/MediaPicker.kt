package media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import java.io.File
import java.io.IOException

/**
 * Picks a file for an upload: a document comes back through the screen's onActivityResult (copied into the
 * cache, then handed to onFile); photos through the screen's media picker, opened once the photo permission
 * is answered.
 */
class MediaPicker(private val onFile: (File) -> Unit) {
    private var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null

    fun registerPickMultipleVisualMedia(launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
        pickMedia = launcher
    }

    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (requestCode == REQUEST_DOCUMENT && resultCode == Activity.RESULT_OK && uri != null) onFile(copyToCache(activity, uri))
    }

    fun handlePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_PHOTOS || grantResults.isEmpty()) return
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            pickMedia?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    companion object {
        const val REQUEST_DOCUMENT = 3201
        const val REQUEST_PHOTOS = 3202

        /** Opens the document picker (PDF, Word, pictures); the file comes back to the screen's onActivityResult. */
        fun openDocument(activity: Activity) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/msword", "image/*",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
            activity.startActivityForResult(intent, REQUEST_DOCUMENT)
        }

        /** Asks for the photo permission; the screen's onRequestPermissionsResult then opens the media picker. */
        fun requestPhotos(activity: Activity) {
            val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_PHOTOS)
        }

        /** A copy of the picked content in the cache, under its own name. */
        fun copyToCache(activity: Activity, uri: Uri): File {
            val resolver = activity.contentResolver
            val name = try {
                resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            } catch (e: SecurityException) {
                null
            } ?: uri.lastPathSegment ?: "attachment"
            val file = File(activity.cacheDir, File(name).name)
            // Content that can't be read leaves no file, which the caller refuses as empty.
            try {
                resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                file.delete()
            } catch (e: SecurityException) {
                file.delete()
            }
            return file
        }
    }
}
