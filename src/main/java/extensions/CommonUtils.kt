package extensions

import android.view.View
import app.util.Utils
import okhttp3.MultipartBody

/** Helpers of the later screens: the fixed fields of a form without account data, and a click that ignores a quick second tap. */
object CommonUtils {
    /** module, action, ver and os_type "android", as the ad and campaign requests send them. */
    @JvmStatic
    fun addFormParts(builder: MultipartBody.Builder, module: String, action: String, ver: String) {
        builder.addFormDataPart("module", module)
        builder.addFormDataPart("action", action)
        builder.addFormDataPart("ver", ver)
        builder.addFormDataPart("os_type", "android")
    }

    @JvmStatic
    fun setOnSingleClickListener(view: View, action: (View) -> Unit) = Utils.setSafeOnClickListener(view, action)
}
