package wq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import ve.PreferenceProperty
import zx.ResumeImportViewModel

/**
 * Picks the resume to import and uploads it. A document comes back through the screen's
 * onActivityResult; photos through the media picker, opened once the photo permission is answered.
 * Leaving for a picker sets the screen's "intentToAIImport" flag (so coming back shows the loading
 * page); a cancelled pick clears it. An accepted upload runs onImportStarted.
 */
class ImportLauncher(private val onImportStarted: () -> Unit) {
    private var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null

    fun initPickMultipleVisualMedia(launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
        pickMedia = launcher
    }

    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_DOCUMENT) return
        val uri = data?.data
        if (resultCode == Activity.RESULT_OK && uri != null) upload(activity, listOf(uri)) else intentToImport = false
    }

    fun handlePermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_PHOTOS) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            pickMedia?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            intentToImport = false
            Toast.makeText(activity, "需要相片的存取權限才能選擇照片", Toast.LENGTH_SHORT).show()
        }
    }

    fun handlePickedUris(activity: Activity, uris: List<Uri>) {
        if (uris.isEmpty()) intentToImport = false else upload(activity, uris)
    }

    /** Uploads the files one after another; all accepted starts the import. */
    private fun upload(activity: Activity, uris: List<Uri>) {
        val model = ResumeImportViewModel.current ?: return
        model.loading.value = true
        Observable.fromIterable(uris).concatMapSingle { model.repository.importFile(activity, it) }.toList()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { model.loading.value = false }
            .subscribe({ results ->
                val refused = results.firstOrNull { !it.success }
                if (refused == null) {
                    model.pendingMessage.value = results.last().messageData.content.ifEmpty { null }
                    onImportStarted()
                } else {
                    intentToImport = false
                    model.pendingMessage.value = refused.messageData.content.ifEmpty { "上傳失敗，請稍後再試" }
                }
            }, {
                intentToImport = false
                model.errorMessage.value = "上傳失敗，請稍後再試"
            })
            .addTo(model.disposables)
    }

    companion object {
        const val REQUEST_DOCUMENT = 3101
        const val REQUEST_PHOTOS = 3102
        private var intentToImport: Boolean by PreferenceProperty("clientInfo", "intentToAIImport", false)

        /** Opens the document picker (PDF, Word, text); the file comes back to the screen's onActivityResult. */
        @JvmStatic
        fun openDocument(activity: Activity) {
            intentToImport = true
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "text/plain", "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
            activity.startActivityForResult(intent, REQUEST_DOCUMENT)
        }

        /** Asks for the photo permission; the screen's onRequestPermissionsResult then opens the media picker. */
        @JvmStatic
        fun requestPhotos(activity: Activity) {
            intentToImport = true
            val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_PHOTOS)
        }
    }
}
