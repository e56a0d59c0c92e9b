package vj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.requestParameter.GetHandicappedData
import tw.com.ixralor.model.data.requestParameter.ResumeConditionData
import tw.com.ixralor.model.data.requestParameter.SaveOtherData
import tw.com.ixralor.model.data.responseData.EditHandicappedData
import tw.com.ixralor.model.data.responseData.EditHandicappedResponse
import tw.com.ixralor.model.data.responseData.GetHandicappedResponse
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse
import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse
import tw.com.ixralor.model.data.responseData.SaveResumeOtherFieldResponse
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData

/**
 * A wanted-job condition row's edit page (work start, current pay, hoped pay, job description): the
 * section as read, the option groups of its dialogs, and saving it.
 */
class ResumeConditionViewModel : ViewModel() {
    val repository = ResumeOtherRepository()
    val compositeDisposable = CompositeDisposable()

    val workTimeData = MutableLiveData<GetResumeOtherResponse.ReData>()
    val nowPayData = MutableLiveData<GetResumeOtherResponse.ReData>()
    val hopePayData = MutableLiveData<GetResumeOtherResponse.ReData>()
    val jobDescData = MutableLiveData<GetResumeOtherResponse.ReData>()
    /** The options of the work start dialog, the current pay dialog and the hoped pay dialog. */
    val menuData = MutableLiveData<ArrayList<RadioGroupData>>()
    val payOptionsData = MutableLiveData<ArrayList<RadioGroupData>>()
    val radioData = MutableLiveData<ArrayList<RadioGroupData>>()
    /** Why the section could not be read (the page leaves). */
    val paySettingsData = MutableLiveData<String>()
    /** The save's reply. */
    val finishData = MutableLiveData<SaveResumeOtherFieldResponse>()

    /** A section's reply to its data, and the options of its field to the dialog's group. */
    fun onLoaded(response: GetResumeOtherResponse, data: MutableLiveData<GetResumeOtherResponse.ReData>,
                 optionField: String?, options: MutableLiveData<ArrayList<RadioGroupData>>?) {
        if (response.result != "Ok") return onLoadFailed(response.msg)
        val row = response.reData.resumeContent.flatMap { it.resumeData }.firstOrNull { it.fieldName == optionField }
        if (row != null && options != null) options.value = arrayListOf(RadioGroupData(row.title, ki.menuOptions(row.menu_option, row.value)))
        data.value = response.reData
    }

    fun onLoadFailed(message: String) {
        paySettingsData.value = message
    }

    fun save(data: SaveOtherData) {
        compositeDisposable.add(repository.saveOther(data)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { finishData.value = it },
                onError = { finishData.value = SaveResumeOtherFieldResponse(result = "Fail", msg = it.message ?: "") }))
    }

    /** The conditions page: its rows as read, a row read again, and the disability items' calls. */
    val apiService get() = repository
    val loading = MutableLiveData<Boolean>()
    val resumeData = MutableLiveData<ResumeSingleDataResponse>()
    val singleFieldResult = MutableLiveData<ResumeSingleDataResponse>()
    val handicappedResult = MutableLiveData<EditHandicappedResponse>()
    val handicappedData = MutableLiveData<GetHandicappedResponse>()
    val handicappedOptions = MutableLiveData<GetHandicappedResponse>()
    val setHandicappedResult = MutableLiveData<EditHandicappedResponse>()
    val editHandicappedResult = MutableLiveData<EditHandicappedResponse>()

    fun loadResumeCondition(editApi: String, resumeId: String) {
        compositeDisposable.add(repository.getResumeCondition(ResumeConditionData(editApi, resumeID = resumeId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ResumeReloadSubscribeConsumer(this)).doFinally(ResumeReloadFinallyAction(this))
            .subscribeBy(onSuccess = ResumeReloadSuccessHandler(this), onError = ResumeReloadErrorHandler(this)))
    }

    /** Keeps the disability items left on the page (their codes) through the page's action. */
    fun editResumeHandicapped(editApi: String, resumeId: String) {
        val types = zi.CustomFieldAdapter.getInstance().dataList.joinToString(",") { it.value }
        compositeDisposable.add(repository.save("saveResumeHandicapped", mapOf("resume_id" to resumeId, "diff_param" to editApi, "type" to types))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { editHandicappedResult.value = EditHandicappedResponse(it.result, it.noData, it.id, it.msg) },
                onError = { editHandicappedResult.value = EditHandicappedResponse("Fail", msg = it.message ?: "") }))
    }

    /** The disability page's items with the options of their type and level, as read. */
    fun loadHandicapped(data: GetHandicappedData) {
        compositeDisposable.add(repository.getHandicapped(data)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { handicappedData.value = it },
                onError = { handicappedData.value = GetHandicappedResponse(result = "Fail", msg = it.message ?: "") }))
    }

    /** Keeps one disability item (its type and level) through the save action the page's reply names. */
    fun setHandicapped(data: EditHandicappedData) {
        compositeDisposable.add(repository.save(data.action, mapOf("resume_id" to data.resumeID, "diff_param" to data.apiName, "type" to data.type, "level" to data.level))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { setHandicappedResult.value = EditHandicappedResponse(it.result, it.noData, it.id, it.msg) },
                onError = { setHandicappedResult.value = EditHandicappedResponse("Fail", msg = it.message ?: "") }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
