package listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import i6.ActivityNavigator
import java.io.File
import tw.com.ixralor.utils.ImageCropperManagerActivity

/**
 * The cropper's buttons (case 0 back, 1 save). Back closes it; save cuts the centred square out of
 * the picture, writes it to the cache and hands its file back (RESULT_OK, the intent's data).
 */
class ImageCropperClickListener(private val activity: ImageCropperManagerActivity, private val case: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (case == 1) {
            val picture = (activity.binding.ivImageCropperImage.drawable as? BitmapDrawable)?.bitmap ?: return
            val side = minOf(picture.width, picture.height)
            val square = Bitmap.createBitmap(picture, (picture.width - side) / 2, (picture.height - side) / 2, side, side)
            val file = File(activity.cacheDir, "headshot_crop.jpg")
            file.outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            activity.setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        ActivityNavigator.finishActivity(activity)
    }
}
