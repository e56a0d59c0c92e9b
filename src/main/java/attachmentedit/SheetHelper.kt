package attachmentedit

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import media.MediaPicker
import tw.com.ixralor.R
import java.io.File
import java.util.Locale

/**
 * The attachment page's file sheet (album or file) and the check of the picked file: an empty file or
 * one over MAX_BYTES is refused, else its file, name and size go to callback.
 */
class SheetHelper {
    var callback: SheetCallback? = null

    /** The first photo the album gave. */
    fun handleGalleryResult(activity: Activity, uriList: List<Uri>) {
        val uri = uriList.first()
        callback?.getUri(uri)
        handleLibraryResult(activity, MediaPicker.copyToCache(activity, uri))
    }

    fun handleLibraryResult(activity: Activity, file: File) {
        val size = file.length()
        when {
            size <= 0L -> callback?.getLowSize()
            size > MAX_BYTES -> callback?.getHighSize()
            else -> {
                callback?.getFile(file)
                val text = if (size < 1048576) "${(size + 1023) / 1024} KB" else String.format(Locale.US, "%.1f MB", size / 1048576.0)
                callback?.getNameAndSize(StringBuilder(text), file.name)
            }
        }
    }

    companion object {
        const val MAX_BYTES = 10L * 1024 * 1024

        fun show(activity: Activity) {
            AlertDialog.Builder(activity)
                .setItems(arrayOf(activity.getString(R.string.attachment_edit_sheet_photo), activity.getString(R.string.attachment_edit_sheet_file))) { _, which ->
                    if (which == 0) MediaPicker.requestPhotos(activity) else MediaPicker.openDocument(activity)
                }
                .show()
        }
    }
}
