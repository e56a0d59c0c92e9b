package attachmentedit

import android.net.Uri
import java.io.File

/** What the attachment page's file sheet tells about the picked file. */
interface SheetCallback {
    fun getFile(imageFile: File)
    fun getUri(imageUri: Uri)
    fun getNameAndSize(imageStringBuilder: StringBuilder, imageName: String)
    fun getLowSize()
    fun getHighSize()
}
