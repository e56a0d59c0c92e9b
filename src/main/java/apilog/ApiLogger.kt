package apilog

import network.addApiParams
import okhttp3.MultipartBody

/** The common fields of an API form (stored account's login fields, module, action and ver). */
object ApiLogger {
    @JvmStatic
    fun appendApiParams(builder: MultipartBody.Builder, module: String, action: String, ver: String) =
        addApiParams(builder, module, action, ver)
}
