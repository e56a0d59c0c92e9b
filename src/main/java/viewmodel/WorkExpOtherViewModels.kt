package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import tw.com.ixralor.model.data.requestParameter.WorkExpEditOtherData
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/** Reads a work experience's other-sections form: the action with its apiName ("2-ID", "2-c-ID" …) as diff_param. */
fun workExpOtherForm(data: WorkExpEditOtherData): Single<Response<WorkExpEditOtherDataResponse>> =
    ResumePageRequests.form(data.action, mapOf("diff_param" to data.apiName, "resume_id" to data.resumeID))
        .flatMap { ResumePageRequests.api().getWorkExpOther(it) }

/** A reply's rows, each option row with its options (menu_option's key → title) to pick from. */
fun WorkExpEditOtherDataResponse.rows(): ArrayList<ResumeData> {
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

/** The list of a work experience's other sections, each marked once filled. */
class WorkExpOtherAddViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    val response = MutableLiveData<ArrayList<ResumeData>>()

    fun load(action: String, apiName: String, resumeId: String) {
        compositeDisposable.add(workExpOtherForm(WorkExpEditOtherData(action = action, apiName = apiName, resumeID = resumeId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reply -> reply.body()?.let { response.value = it.rows() } }, { response.value = arrayListOf() }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

/**
 * One other section of a work experience (company scale and management, pay, or job content): its rows
 * as read, the management row, the typed monthly pay, and the section kept through its save action (the
 * reply names the entry it was kept in).
 */
class WorkExpOtherEditViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    val listData = MutableLiveData<ArrayList<ResumeData>>()
    val itemData = MutableLiveData<ResumeData>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    /** Whether the section came back with no rows. */
    val emptyState = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<JsonObject>()
    var saveApi = ""
    var sumJobPay = ""

    fun updateSumJobPay(value: String) {
        sumJobPay = value
    }

    fun load(data: WorkExpEditOtherData) {
        compositeDisposable.add(workExpOtherForm(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }.doFinally { loading.value = false }
            .subscribe({ reply ->
                val body = reply.body()
                if (body == null || body.result != "true" && body.result != "1") {
                    errorMessage.value = body?.msg?.ifEmpty { null } ?: "讀取失敗"
                    return@subscribe
                }
                saveApi = body.reData.saveApi
                val rows = body.rows()
                emptyState.value = rows.isEmpty()
                rows.firstOrNull { it.fieldName == "manage_response" }?.let { itemData.value = it }
                listData.value = rows
            }, { errorMessage.value = "讀取失敗" }))
    }

    fun save(resumeId: String, fields: Map<String, String>) {
        val api = saveApi.split(":", limit = 2)
        val form = linkedMapOf("resume_id" to resumeId, "diff_param" to api.getOrElse(1) { "" })
        form.putAll(fields)
        compositeDisposable.add(ResumePageRequests.form(api[0], form).flatMap { ResumePageRequests.api().getFields(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }.doFinally { loading.value = false }
            .subscribe({ reply -> saveResult.value = reply.body() ?: JsonObject() }, { errorMessage.value = "儲存失敗" }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
