package helper

import okhttp3.MultipartBody

object DataClassHelpers {
    /** The form of one call: module, action and version, then the call's own name/value pairs. */
    @JvmStatic
    fun buildRequestBody(builder: MultipartBody.Builder, module: String, action: String, ver: String, vararg fields: String): MultipartBody {
        builder.addFormDataPart("module", module).addFormDataPart("action", action).addFormDataPart("ver", ver)
        for (i in 0 until fields.size - 1 step 2) builder.addFormDataPart(fields[i], fields[i + 1])
        return builder.build()
    }
}
