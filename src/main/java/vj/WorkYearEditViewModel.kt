package vj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import retrofit2.Response
import tw.com.ixralor.model.data.requestParameter.FetchJobYearData
import tw.com.ixralor.model.data.requestParameter.WorkExpEditOtherData
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData
import viewmodel.WorkExpApiService
import viewmodel.rows
import viewmodel.workExpOtherForm

/** The past job page's calls: its form read (the data's action, its apiName as diff_param), saved, deleted. */
class WorkYearRepository {
    private val service = WorkExpApiService()

    fun fetchJobYear(data: FetchJobYearData): Single<Response<WorkExpEditOtherDataResponse>> =
        workExpOtherForm(WorkExpEditOtherData(action = data.action, apiName = data.apiName, resumeID = data.resumeID))

    fun save(api: String, resumeId: String, fields: Map<String, String>): Single<Response<BaseResponse>> = service.save(api, resumeId, fields)
}

/** The older work experience's past job (a job category and its years): the form's rows, its save and delete actions, a message, whether it is read. */
class WorkYearEditViewModel : ViewModel() {
    val repository = WorkYearRepository()
    val compositeDisposable = CompositeDisposable()
    val yearListLiveData = MutableLiveData<ArrayList<ResumeData>>()
    val yearErrorLiveData = MutableLiveData<String>()
    val yearLoadingLiveData = MutableLiveData<Boolean>()
    var saveApi = ""
    var delApi = ""

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

class WorkYearSubscribeAction(private val viewModel: WorkYearEditViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.yearLoadingLiveData.value = true
    }
}

class WorkYearErrorAction(private val viewModel: WorkYearEditViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.yearLoadingLiveData.value = false
    }
}

/** The form's rows (the years row with its options), its save action and its delete action (the reply's edit_api). */
class WorkYearSuccessHandler(private val viewModel: WorkYearEditViewModel) : Consumer<Response<WorkExpEditOtherDataResponse>> {
    override fun accept(response: Response<WorkExpEditOtherDataResponse>) {
        viewModel.yearLoadingLiveData.value = false
        val body = response.body()
        if (body == null || body.result != "true" && body.result != "1") {
            viewModel.yearErrorLiveData.value = body?.msg?.ifEmpty { null } ?: "讀取失敗"
            return
        }
        viewModel.saveApi = body.reData.saveApi
        viewModel.delApi = body.reData.editApi
        viewModel.yearListLiveData.value = body.rows()
    }
}

class WorkYearErrorHandler(private val viewModel: WorkYearEditViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.yearErrorLiveData.value = "讀取失敗"
    }
}
