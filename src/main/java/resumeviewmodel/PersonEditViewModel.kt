package resumeviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import tw.com.ixralor.model.data.requestParameter.ResumeBasicData
import tw.com.ixralor.model.data.requestParameter.ResumeData
import tw.com.ixralor.model.data.requestParameter.ResumeEducationData
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.SingleReloadDataResponse
import viewmodel.ResumePageRequests
import java.io.File

/** The basic data page's calls: its rows by the page's edit action ("action:item"), one row read again by its reload action, a photo's upload. */
class PersonEditRepository {
    fun getEditData(resumeId: String, editApi: String): Single<Response<ResumeBasicData>> {
        val api = editApi.split(":", limit = 2)
        return ResumePageRequests.form(api[0], mapOf("resume_id" to resumeId, "diff_param" to api.getOrElse(1) { "" }))
            .flatMap { ResumePageRequests.api().getBasic(it) }
    }

    fun reloadEducation(data: ResumeEducationData): Single<Response<SingleReloadDataResponse>> =
        ResumePageRequests.form(data.action, mapOf("resume_id" to data.resumeID, "diff_param" to data.apiName))
            .flatMap { ResumePageRequests.api().reloadRow(it) }
}

/**
 * The older resume centre's basic data page (PersonEditActivity): its rows, whether it is busy, a
 * message for the page, an education row read again, and saving the rows through the form's save
 * action.
 */
class PersonEditViewModel : ViewModel() {
    val repository = PersonEditRepository()
    val compositeDisposable = CompositeDisposable()
    val loadingDialogLiveData = MutableLiveData<Boolean>()
    val refreshData = MutableLiveData<ArrayList<ResumeData>>()
    /** A message for the page (a read or save that failed). */
    val openResumeDropBox = MutableLiveData<String>()
    /** Nothing in the first commit tells what opens the duty type or what the graduation status shows. */
    val openDutyType = MutableLiveData<String>()
    val graduationStatus = MutableLiveData<String>()
    /** An education row read again. */
    val eduCollege = MutableLiveData<ResumeData>()
    /** The form was kept. */
    val saved = MutableLiveData<Boolean>()
    var saveApi = ""

    fun uploadPhoto(file: File) {
        compositeDisposable.add(ResumePageRequests.form("uploadPhoto", emptyMap()).map { form ->
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            form.parts.forEach { body.addPart(it) }
            body.addFormDataPart("file", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())).build()
        }.flatMap { ResumePageRequests.api().save(it) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ openResumeDropBox.value = it.body()?.message ?: "上傳失敗" }, { openResumeDropBox.value = "上傳失敗" }))
    }

    /** Sends each row's value (and its text as field_text) to the save action ("action:item"). */
    fun save(resumeId: String, rows: List<ResumeData>) {
        val api = saveApi.split(":", limit = 2)
        val fields = linkedMapOf("resume_id" to resumeId, "diff_param" to api.getOrElse(1) { "" })
        rows.filter { it.fieldName.isNotEmpty() }.forEach {
            fields[it.fieldName] = it.value
            fields[it.fieldName + "_text"] = it.text
        }
        compositeDisposable.add(ResumePageRequests.form(api[0], fields).flatMap { ResumePageRequests.api().save(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reply: Response<BaseResponse> ->
                if (reply.body()?.success == true) saved.value = true else openResumeDropBox.value = reply.body()?.message ?: "儲存失敗"
            }, { openResumeDropBox.value = "儲存失敗" }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    /** The form's rows (from all its parts) and its save action. */
    fun show(body: ResumeBasicData?) {
        if (body == null || body.result != "true" && body.result != "1") {
            openResumeDropBox.value = body?.msg?.ifEmpty { null } ?: "讀取失敗"
            return
        }
        saveApi = body.reData.save_api
        val rows = ArrayList<ResumeData>()
        body.reData.resumeContent.forEach { rows.addAll(it.resumeData) }
        refreshData.value = rows
    }
}

class EditDataStartConsumer(private val viewModel: PersonEditViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.loadingDialogLiveData.value = true
    }
}

class EditDataEndAction(private val viewModel: PersonEditViewModel) : Action {
    override fun run() {
        viewModel.loadingDialogLiveData.value = false
    }
}

class EditDataSuccessHandler(private val viewModel: PersonEditViewModel) : (Response<ResumeBasicData>) -> Unit {
    override fun invoke(response: Response<ResumeBasicData>) = viewModel.show(response.body())
}

class EditDataErrorHandler(private val viewModel: PersonEditViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.openResumeDropBox.value = "讀取失敗"
    }
}

typealias ReloadEditDataStartConsumer = EditDataStartConsumer
typealias ReloadEditDataEndAction = EditDataEndAction
typealias ReloadEditDataSuccessHandler = EditDataSuccessHandler
typealias ReloadEditDataErrorHandler = EditDataErrorHandler
typealias EducationReloadStartConsumer = EditDataStartConsumer
typealias EducationReloadEndAction = EditDataEndAction

/** The education row read again (its text, value and actions). */
class EducationReloadSuccessHandler(private val viewModel: PersonEditViewModel) : (Response<SingleReloadDataResponse>) -> Unit {
    override fun invoke(response: Response<SingleReloadDataResponse>) {
        val row = response.body()?.reData ?: return run { viewModel.openResumeDropBox.value = "讀取失敗" }
        viewModel.eduCollege.value = ResumeData(edit_type = row.editType, fieldName = row.fieldName, reloadApi = row.reloadApi,
            text = row.text, title = row.title, value = row.value, viewApi = row.viewApi)
    }
}

typealias EducationReloadErrorHandler = EditDataErrorHandler
