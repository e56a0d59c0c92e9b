/*
 * Holds the state of one work-experience part editor and the callbacks for reading its form.
 * WorkExpEditSuccessHandler stores saveApi, the pay type and unit, and the rows, and
 * WorkExpEditErrorHandler reports a failure that names the part's title. save posts with the
 * saveApi stored by a successful read. payAmount only keeps what onPayAmountChanged is given; save
 * does not read it.
 */
package vj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse.ResumeData
import viewmodel.WorkExpApiService
import viewmodel.rows

/**
 * The editor of one part of a work experience (its job content or its pay): the part's rows as read,
 * its pay type and unit, the typed monthly amount, and saving the part through its form's save action.
 */
class WorkExpEditViewModel : ViewModel() {
    val repository = WorkExpApiService()
    val compositeDisposable = CompositeDisposable()
    val editStateLiveData = MutableLiveData<ArrayList<ResumeData>>()
    val saveResultLiveData = MutableLiveData<BaseResponse>()
    val errorLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val payTypeLiveData = MutableLiveData<String>()
    val payUnitLiveData = MutableLiveData<String>()
    /**
     * This stays empty until a successful read, and save sends whatever it holds.
     */
    var saveApi = ""
    var payAmount = ""

    fun onPayAmountChanged(amount: String) {
        payAmount = amount
    }

    fun save(resumeId: String, fields: Map<String, String>) {
        loadingLiveData.value = true
        compositeDisposable.add(repository.save(saveApi, resumeId, fields).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingLiveData.value = false }
            .subscribeBy(onError = { errorLiveData.value = "儲存失敗" }, onSuccess = { saveResultLiveData.value = it.body() ?: BaseResponse(true, false, "儲存失敗") }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

/** The part's form: its rows (the pay type's options among them) and its save action. */
class WorkExpEditSuccessHandler(private val viewModel: WorkExpEditViewModel, private val title: String) : Consumer<Response<GetWorkExpEditDataResponse>> {
    override fun accept(response: Response<GetWorkExpEditDataResponse>) {
        val body = response.body()
        // Only result "true" or "1" counts as success. && binds tighter than ||, so this reads:
        // body is null, or result is neither value.
        if (body == null || body.result != "true" && body.result != "1") {
            // An empty or missing msg falls back to the title; for example, title "薪資" gives "薪資
            // 讀取失敗".
            viewModel.errorLiveData.value = body?.msg?.ifEmpty { null } ?: "$title 讀取失敗"
            return
        }
        viewModel.saveApi = body.reData.saveApi
        val rows = body.rows()
        // Only the first pay_type row is used. Its option keys are joined with commas (keys 1 and
        // 2 give "1,2"), and its value becomes the unit.
        rows.firstOrNull { it.fieldName == "pay_type" }?.let { pay ->
            viewModel.payTypeLiveData.value = pay.saveCLickArrayList.joinToString(",") { it.key }
            viewModel.payUnitLiveData.value = pay.value
        }
        viewModel.editStateLiveData.value = rows
    }
}

class WorkExpEditErrorHandler(private val viewModel: WorkExpEditViewModel, private val title: String) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.errorLiveData.value = "$title 讀取失敗"
    }
}
