package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import datarepository.EducationRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import retrofit2.Response
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse.ResumeData

/**
 * The older resume centre's education page: the form's rows (with their options), whether the form
 * is ready, what the page is told, and saving the rows through the form's save action.
 */
class ResumeEducationViewModel : ViewModel() {
    val repository = EducationRepository()
    val compositeDisposable = CompositeDisposable()
    val data = MutableLiveData<ArrayList<ResumeData>>()
    /** A message for the page (a load that failed). */
    val title = MutableLiveData<String>()
    /** The rows are ready to be shown. */
    val adapter = MutableLiveData<Boolean>()
    /** Whether the form is being read. */
    val default = MutableLiveData<Boolean>()
    var saveApi = ""

    /** Sends each row's value (and its text as field_text) to the form's save action ("action:item"). */
    fun save(resumeId: String, rows: List<ResumeData>): Single<Response<BaseResponse>> {
        val api = saveApi.split(":", limit = 2)
        val fields = LinkedHashMap<String, String>()
        fields["resume_id"] = resumeId
        fields["diff_param"] = api.getOrElse(1) { "" }
        rows.filter { it.field_name.isNotEmpty() }.forEach {
            fields[it.field_name] = it.value
            fields[it.field_name + "_text"] = it.text
        }
        return ResumePageRequests.form(api[0], fields).flatMap { ResumePageRequests.api().save(it) }
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

class EducationSubscribeHandler(private val viewModel: ResumeEducationViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.default.value = true
    }
}

class EducationTerminateHandler(private val viewModel: ResumeEducationViewModel) : Action {
    override fun run() {
        viewModel.default.value = false
    }
}

/** The form's rows, each option row with its options (menu_option's key → title) as optList. */
class EducationSuccessHandler(private val viewModel: ResumeEducationViewModel) : (Response<ResumeEducationDataResponse>) -> Unit {
    override fun invoke(response: Response<ResumeEducationDataResponse>) {
        val body = response.body()
        if (body == null || body.result != "true" && body.result != "1") {
            viewModel.title.value = body?.msg?.ifEmpty { null } ?: "讀取失敗"
            return
        }
        viewModel.saveApi = body.reData.saveApi
        val rows = ArrayList<ResumeData>()
        body.reData.resumeContent.forEach { rows.addAll(it.resume_data) }
        rows.filter { !it.field_name.startsWith("during") }.forEach { row ->
            row.menu_option.firstOrNull()?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, option) ->
                if (option.isJsonObject) {
                    val title = option.asJsonObject.get("title")?.asString.orEmpty()
                    row.optList.add(MenuOptionData(sort = row.optList.size + 1, title = title, isSelect = key == row.value, key = key, text = title))
                }
            }
        }
        viewModel.data.value = rows
        viewModel.adapter.value = true
    }
}

class EducationErrorHandler(private val viewModel: ResumeEducationViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.title.value = "讀取失敗"
    }
}
