package lx

import app.api.ApiClient
import app.datasource.AccountLocalDataSource
import io.reactivex.Observable
import okhttp3.MultipartBody
import tw.com.ixralor.model.retrofitManager.FindJobAPI

/** A folder-module form for the stored account: login fields, module "folder", the action and its fields. */
internal fun folderRequest(action: String, fields: Map<String, String>): Observable<MultipartBody> =
    accountForm("folder", action, fields)

/** A form for the stored account: its login fields, then module, action and the call's fields. */
fun accountForm(module: String, action: String, fields: Map<String, String>): Observable<MultipartBody> =
    AccountLocalDataSource.Holder.DEFAULT.loadAccount().map { account ->
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("m_id", account.mId)
            .addFormDataPart("os_type", account.osType)
            .addFormDataPart("login_key", account.loginKey)
            .addFormDataPart("device_id", account.deviceId)
            .addFormDataPart("module", module)
            .addFormDataPart("action", action)
        fields.forEach { (key, value) -> builder.addFormDataPart(key, value) }
        builder.build()
    }.toObservable()

/** The API of the folder and resume calls (retrofitManager.FindJobAPI), on the shared client. */
val folderApi: FindJobAPI by lazy { ApiClient.retrofit.create(FindJobAPI::class.java) }
