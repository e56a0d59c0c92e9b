package network

import app.datasource.AccountLocalDataSource
import okhttp3.MultipartBody

/** The common fields of an API form: the stored account's login fields, then module, action and ver. */
fun addApiParams(builder: MultipartBody.Builder, module: String, action: String, ver: String) {
    val account = AccountLocalDataSource.Holder.DEFAULT.loadAccount().blockingGet()
    builder.addFormDataPart("m_id", account.mId)
        .addFormDataPart("os_type", account.osType)
        .addFormDataPart("login_key", account.loginKey)
        .addFormDataPart("device_id", account.deviceId)
        .addFormDataPart("module", module)
        .addFormDataPart("action", action)
        .addFormDataPart("ver", ver)
}
