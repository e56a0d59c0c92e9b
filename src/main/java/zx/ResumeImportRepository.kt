/*
 * Wraps the resume import server calls as RxJava Singles; each takes the first response and fails
 * when the HTTP body is missing. The status call stores the target resume id and reports to the
 * view model. importFile sends that id with the upload, so fetchResumeImportInfo must succeed
 * before importFile, or the file goes out with an empty resume id.
 */
package zx

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.datasource.AccountLocalDataSource
import io.reactivex.Single
import lx.accountForm
import lx.folderApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import tw.com.ixralor.model.data.responseData.GetAILoadingTextResult
import tw.com.ixralor.model.data.responseData.GetAIResumeImportStatusResult
import tw.com.ixralor.model.data.responseData.ImportAIResumeResult
import tw.com.ixralor.model.data.responseData.ReadAIResumeImportResult

/** The resume import calls (module resumeImport) for the stored account; statuses go to the screen's model. */
class ResumeImportRepository(private val model: ResumeImportViewModel) {
    /** The resume the import goes into, from the last status. */
    var resumeId = ""

    /** Where the member's import stands (first_step type / loading / result) and the imports left. */
    fun fetchResumeImportInfo(): Single<GetAIResumeImportStatusResult> =
        accountForm("resumeImport", "getAIResumeImportStatus", emptyMap()).flatMap { folderApi.getAIResumeImportStatus(it) }
            .firstOrError().map { response ->
                val body = response.body() ?: throw IllegalStateException("HTTP ${response.code()}")
                // Only a positive id replaces the stored one, so a status with 0 keeps the id from
                // an earlier call.
                if (body.data.resumeId > 0) resumeId = body.data.resumeId.toString()
                body
            }
            .doOnSuccess { model.onStatus(it.isLogin, it.data, it.messageData.content) }
            .doOnError { model.errorMessage.postValue("網路連線異常") }

    /** Uploads the file (its bytes and display name) for the AI to read into the resume. */
    fun importFile(context: Context, uri: Uri): Single<ImportAIResumeResult> =
        AccountLocalDataSource.Holder.DEFAULT.loadAccount().flatMap { account ->
            val resolver = context.contentResolver
            // If the stream cannot be opened, the upload goes out with an empty body instead of
            // failing.
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
            // The name falls back from the provider's display name to the URI's last segment, then
            // to "resume". Example: a URI with no name row and no path segment gives "resume".
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } ?: uri.lastPathSegment ?: "resume"
            // The media type comes from the resolver; an unknown type leaves the part without a
            // content type.
            val file = MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(resolver.getType(uri)?.toMediaTypeOrNull()))
            folderApi.importAIResume("resumeImport", "importAIResume", "", account.mId, account.osType, account.loginKey,
                account.deviceId, "", "", resumeId, file, name, "").firstOrError()
        }.map { it.body() ?: throw IllegalStateException("HTTP ${it.code()}") }

    /**
     * Fetches the loading text; unlike the status call, it does not update resumeId or the view
     * model.
     */
    fun loadingText(): Single<GetAILoadingTextResult> =
        accountForm("resumeImport", "getAILoadingText", emptyMap()).flatMap { folderApi.getAILoadingText(it) }
            .firstOrError().map { it.body() ?: throw IllegalStateException("HTTP ${it.code()}") }

    fun readResult(): Single<ReadAIResumeImportResult> =
        accountForm("resumeImport", "readAIResumeImportResult", emptyMap()).flatMap { folderApi.readAIResumeImportResult(it) }
            .firstOrError().map { it.body() ?: throw IllegalStateException("HTTP ${it.code()}") }
}
