package actions

import android.graphics.BitmapFactory
import tw.com.ixralor.utils.ImageCropperManagerActivity

/**
 * Puts the picture the cropper was given (the intent's data) on its screen; a picture over
 * maxMegabytes, or one that can't be read, throws (the screen then tells the upload limit and closes).
 */
class UploadLimitAction(private val activity: ImageCropperManagerActivity, private val maxMegabytes: Int) : () -> Unit {
    override fun invoke() {
        val uri = activity.intent.data ?: return
        val bytes = activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IllegalStateException("no picture")
        if (bytes.size > maxMegabytes * 1024L * 1024L) throw IllegalStateException("picture over $maxMegabytes MB")
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalStateException("not a picture")
        activity.binding.ivImageCropperImage.setImageBitmap(picture)
    }
}
