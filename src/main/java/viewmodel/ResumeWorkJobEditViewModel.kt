package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import tw.com.ixralor.model.data.requestParameter.WorkExpEditData
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * The older work experience pages' calls (module resume): a form read by the data's action with its
 * apiName as diff_param, a form's rows saved through its save action ("action:item"), an entry deleted.
 */
class WorkExpApiService {
    fun getWorkExpEditData(data: WorkExpEditData): Single<Response<GetWorkExpEditDataResponse>> =
        ResumePageRequests.form(data.action, mapOf("diff_param" to data.apiName, "resume_id" to data.resumeID))
            .flatMap { ResumePageRequests.api().getWorkExpEdit(it) }

    fun deleteWorkExp(data: WorkExpEditData): Single<Response<BaseResponse>> = save("${data.action}:${data.apiName}", data.resumeID, emptyMap())

    /** Sends the fields to the save action ("action:item", the item as diff_param). */
    fun save(saveApi: String, resumeId: String, fields: Map<String, String>): Single<Response<BaseResponse>> {
        val api = saveApi.split(":", limit = 2)
        val form = linkedMapOf("resume_id" to resumeId, "diff_param" to api.getOrElse(1) { "" })
        form.putAll(fields)
        return ResumePageRequests.form(api[0], form).flatMap { ResumePageRequests.api().save(it) }
    }
}

/** A form reply's rows, each option row with its options (menu_option's key → title) to pick from. */
fun GetWorkExpEditDataResponse.rows(): ArrayList<ResumeData> {
    val rows = ArrayList<ResumeData>()
    reData.resumeContent.forEach { rows.addAll(it.resumeData) }
    rows.filter { it.editType == "select" }.forEach { row ->
        row.menuOption.firstOrNull()?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, option) ->
            val title = option.asJsonObject.get("title")?.asString.orEmpty()
            row.saveCLickArrayList.add(MenuOptionData(sort = row.saveCLickArrayList.size + 1, title = title, isSelect = key == row.value, key = key, text = title))
        }
    }
    return rows
}

/**
 * The older resume centre's work experience page: the entry's rows, its save and delete actions, and
 * what the page is told (a message, a kept or deleted entry, whether it is busy).
 */
class ResumeWorkJobEditViewModel : ViewModel() {
    val apiService = WorkExpApiService()
    val compositeDisposable = CompositeDisposable()
    val response = MutableLiveData<ArrayList<ResumeData>>()
    /** The entry's form (its save and delete actions) as read. */
    val loadResume = MutableLiveData<GetWorkExpEditDataResponse.ReData>()
    /** The rows are ready to be shown. */
    val doneAction = MutableLiveData<Boolean>()
    val apiError = MutableLiveData<String>()
    val savedItem = MutableLiveData<BaseResponse>()
    val deletedItem = MutableLiveData<BaseResponse>()
    /** Whether a part of the entry is being read again. */
    val isAnimating = MutableLiveData<Boolean>()
    /** Whether the entry is being saved. */
    val isLoading = MutableLiveData<Boolean>()
    var saveApi = ""

    fun showForm(body: GetWorkExpEditDataResponse?, title: String) {
        if (body == null || body.result != "true" && body.result != "1") {
            apiError.value = body?.msg?.ifEmpty { null } ?: "$title 讀取失敗"
            return
        }
        saveApi = body.reData.saveApi
        loadResume.value = body.reData
        response.value = body.rows()
        doneAction.value = true
    }

    /** Reads the entry again after one of its parts (apiName "job_pay-ID" …) was saved on its own page. */
    fun reloadItem(apiName: String, resumeId: String) {
        val data = WorkExpEditData("getResumeWorkExpView", "work_exp-" + apiName.substringAfterLast("-"), resumeID = resumeId)
        compositeDisposable.add(apiService.getWorkExpEditData(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ReloadWorkExpSubscribe(this)).doFinally(ReloadWorkExpFinally(this))
            .subscribeBy(onError = ReloadWorkExpError(this), onSuccess = ReloadWorkExpSuccess(this)))
    }

    /** Saves each row's value (and its text as field_text) through the form's save action. */
    fun save(resumeId: String, rows: List<ResumeData>) {
        val fields = LinkedHashMap<String, String>()
        rows.filter { it.fieldName.isNotEmpty() }.forEach {
            fields[it.fieldName] = it.value
            fields[it.fieldName + "_text"] = it.text
        }
        isLoading.value = true
        compositeDisposable.add(apiService.save(saveApi, resumeId, fields).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading.value = false }
            .subscribeBy(onError = { apiError.value = "儲存失敗" }, onSuccess = { savedItem.value = it.body() ?: BaseResponse(true, false, "儲存失敗") }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

class LoadWorkExpSuccess(private val viewModel: ResumeWorkJobEditViewModel, private val title: String) : (Response<GetWorkExpEditDataResponse>) -> Unit {
    override fun invoke(response: Response<GetWorkExpEditDataResponse>) = viewModel.showForm(response.body(), title)
}

class LoadWorkExpError(private val viewModel: ResumeWorkJobEditViewModel, private val title: String) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.apiError.value = "$title 讀取失敗"
    }
}

class ReloadWorkExpSubscribe(private val viewModel: ResumeWorkJobEditViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.isAnimating.value = true
    }
}

class ReloadWorkExpFinally(private val viewModel: ResumeWorkJobEditViewModel) : Action {
    override fun run() {
        viewModel.isAnimating.value = false
    }
}

class ReloadWorkExpSuccess(private val viewModel: ResumeWorkJobEditViewModel) : (Response<GetWorkExpEditDataResponse>) -> Unit {
    override fun invoke(response: Response<GetWorkExpEditDataResponse>) = viewModel.showForm(response.body(), "")
}

class ReloadWorkExpError(private val viewModel: ResumeWorkJobEditViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.apiError.value = "讀取失敗"
    }
}

class DeleteWorkExpSuccess(private val viewModel: ResumeWorkJobEditViewModel) : (Response<BaseResponse>) -> Unit {
    override fun invoke(response: Response<BaseResponse>) {
        viewModel.deletedItem.value = response.body() ?: BaseResponse(true, false, "刪除失敗")
    }
}

class DeleteWorkExpError(private val viewModel: ResumeWorkJobEditViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.apiError.value = "刪除失敗"
    }
}
