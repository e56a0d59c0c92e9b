package common

import okhttp3.MultipartBody

/** The form fields every call names: its module, action and API version. */
fun MultipartBody.Builder.addApiInfo(module: String, action: String, ver: String): MultipartBody.Builder =
    addFormDataPart("module", module).addFormDataPart("action", action).addFormDataPart("ver", ver)
