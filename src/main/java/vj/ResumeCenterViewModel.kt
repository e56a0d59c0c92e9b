package vj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.datasource.AccountLocalDataSource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.ResumeIndexResponse
import viewmodel.ResumePageRequests

/** A reply of the resume module: refused when result (or success) is false or noData is set. */
private fun JsonObject?.accepted(): Boolean {
    if (this == null) return false
    val result = get("result") ?: get("success") ?: return false
    return result.asBoolean && get("noData")?.asBoolean != true
}

private fun JsonObject?.message(): String = this?.get("msg")?.asString ?: this?.get("message")?.asString ?: ""

/**
 * The older resume centre's calls, posted as its getResumeIndex form (ResumeIndexResponse: mid, chkKey, flag 2)
 * for the resume shown (resumeId; empty for the member's default).
 */
class ResumeCenterRepository {
    var resumeId = ""

    private fun form(action: String, fields: Map<String, String>): Single<MultipartBody> =
        AccountLocalDataSource.Holder.DEFAULT.loadAccount().map { account ->
            val request = ResumeIndexResponse(action = action, mid = account.mId, chkKey = account.loginKey, ver = "2",
                resume_id = fields["resume_id"] ?: resumeId, act = fields["act"] ?: "")
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            mapOf("module" to request.module, "action" to request.action, "mid" to request.mid, "flag" to request.flag,
                "chkKey" to request.chkKey, "ver" to request.ver, "resume_id" to request.resume_id, "act" to request.act)
                .plus(fields).forEach { (key, value) -> builder.addFormDataPart(key, value) }
            builder.build()
        }

    fun loadIndex(resumeId: String, act: String): Single<Response<JsonObject>> =
        form("getResumeIndex", mapOf("resume_id" to resumeId, "act" to act)).flatMap { ResumePageRequests.api().getFields(it) }

    /** A resume's action: 1 makes it the default, 4 deletes it, 5 renames it (resume_new_name). */
    fun resumeAction(resumeId: Int, type: Int, newName: String): Single<Response<JsonObject>> {
        val fields = mutableMapOf("resume_id" to resumeId.toString(), "type" to type.toString())
        if (type == 5 && newName.isNotEmpty()) fields["resume_new_name"] = newName
        return form("resumeAction", fields).flatMap { ResumePageRequests.api().getFields(it) }
    }

    /** A section's edit page (getResumeExpView …) of the resume shown. */
    fun fetchEditPage(editApi: String): Single<Response<JsonObject>> =
        form(editApi, emptyMap()).flatMap { ResumePageRequests.api().getFields(it) }

    /** A section page's save action ("saveResumeForm:exp": the action, then its diff_param) with the page's fields. */
    fun save(saveApi: String, fields: Map<String, String>): Single<Response<JsonObject>> =
        form(saveApi.substringBefore(":"), fields + ("diff_param" to saveApi.substringAfter(":", "")))
            .flatMap { ResumePageRequests.api().getFields(it) }

    fun uploadPhoto(file: File): Single<Response<JsonObject>> =
        AccountLocalDataSource.Holder.DEFAULT.loadAccount().flatMap { account ->
            ResumePageRequests.api().getFields(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("m_id", account.mId).addFormDataPart("login_key", account.loginKey)
                .addFormDataPart("module", "resume").addFormDataPart("action", "uploadPhoto")
                .addFormDataPart("photo", file.name, file.asRequestBody("image/jpeg".toMediaType())).build())
        }
}

/**
 * The older resume centre: the member's resumes and the shown one's sections (getResumeIndex), a resume's
 * default, rename and delete, and the headshot's upload. Each reply's message goes to deleteData.
 */
class ResumeCenterViewModel : ViewModel() {
    @JvmField val repository = ResumeCenterRepository()
    @JvmField val compositeDisposable = CompositeDisposable()
    /** The reply's reData: the resume list (resume_list, by id), the shown resume's name and id. */
    @JvmField val resumeProfileData = MutableLiveData<JsonObject>()
    @JvmField val photoData = MutableLiveData<String>()
    @JvmField val contentData = MutableLiveData<JsonArray>()
    /** A refusal's message; empty when the call failed. */
    @JvmField val errorData = MutableLiveData<String>()
    @JvmField val loadingData = MutableLiveData<Boolean>()
    @JvmField val deleteData = MutableLiveData<String>()

    fun loadResumeCenter(resumeId: String) = load(if (resumeId == "0") "" else resumeId, "")

    fun reloadResumeCenter(resumeId: String) = loadResumeCenter(resumeId)

    /** Another resume of the list (act=change, as a switch is posted). */
    fun loadResume(resumeId: Int) = load(if (resumeId == 0) repository.resumeId else resumeId.toString(), "change")

    private fun load(resumeId: String, act: String) {
        compositeDisposable.add(repository.loadIndex(resumeId, act)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingData.value = true }
            .doFinally { loadingData.value = false }
            .subscribe({ show(it.body()) }, { errorData.value = "" }))
    }

    fun show(reply: JsonObject?) {
        if (!reply.accepted()) {
            errorData.value = reply.message()
            return
        }
        val data = reply!!.getAsJsonObject("reData")
        repository.resumeId = data.get("resume_id")?.asString ?: ""
        resumeProfileData.value = data
        contentData.value = data.getAsJsonArray("resume_content") ?: JsonArray()
    }

    fun updateResume(resumeId: Int, type: Int, newName: String) {
        compositeDisposable.add(repository.resumeAction(resumeId, type, newName)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                deleteData.value = body.message()
                if (body.accepted()) load(if (type == 4 && resumeId.toString() == repository.resumeId) "" else repository.resumeId, "")
            }, { errorData.value = "" }))
    }

    fun uploadPhoto(file: File) {
        compositeDisposable.add(repository.uploadPhoto(file)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                deleteData.value = body.message()
                if (body.accepted()) photoData.value = body?.get("url")?.asString ?: ""
            }, { errorData.value = "" }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

/** A section's edit page has come: its refusal's message is shown, else the shown resume is read again. */
class SaveResultHandler(private val viewModel: ResumeCenterViewModel, menuId: Int, editApi: String) :
    (Response<JsonObject>) -> Unit {
    override fun invoke(response: Response<JsonObject>) {
        val body = response.body()
        if (!body.accepted()) {
            viewModel.deleteData.value = body.message()
            return
        }
        viewModel.loadResume(0)
    }
}

/** A centre call that failed: the empty page is shown. */
class ResumeLoadHandler(private val viewModel: ResumeCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorData.value = ""
    }
}
