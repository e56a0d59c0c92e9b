package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse

/** The older resume centre's other-item list (ProfileOtherAddActivity): the items read through the action and item it is given. */
class ProfileOtherViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    /** The list's reply, or a refusal when the read failed. */
    @JvmField
    val errorResult = MutableLiveData<WorkExpEditOtherDataResponse>()

    fun fetch(action: String, apiName: String, resumeId: String) {
        val fields = mapOf("diff_param" to apiName, "resume_id" to resumeId)
        compositeDisposable.add(ResumePageRequests.form(action, fields).flatMap { ResumePageRequests.api().getOtherEdit(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ errorResult.value = it.body() ?: WorkExpEditOtherDataResponse(msg = "讀取失敗") },
                { errorResult.value = WorkExpEditOtherDataResponse(msg = "讀取失敗") }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
