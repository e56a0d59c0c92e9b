/*
 * Holds the state of the "other" section's edit page. A section read arrives through the OtherLoad
 * handlers into onLoaded, which publishes the save action and the rows, or hands the failure to
 * onLoadFailed. save and loadJobDescExample run repository calls on the io scheduler and deliver
 * on the main thread into LiveData fields. Each subscription is added to compositeDisposable, so
 * onCleared cancels any call still running.
 */
package vj

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.requestParameter.SaveOtherData
import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse
import tw.com.ixralor.model.data.responseData.SaveResumeOtherFieldResponse

/**
 * The "other" condition item's edit page: the section as read (its rows and save action), saving
 * it, and the sample job description.
 */
class ResumeOtherViewModel : ViewModel() {
    val repository = ResumeOtherRepository()
    val compositeDisposable = CompositeDisposable()

    /** The section's save action ("saveResumeOther:3-a"). */
    val stateLiveData = MutableLiveData<String>()
    val dataLiveData = MutableLiveData<GetResumeOtherResponse.ReData>()
    /** Why the section could not be read; closeLiveData then leaves the page. */
    val errorLiveData = MutableLiveData<String>()
    val closeLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /** The sample job description asked for. */
    val resultLiveData = MutableLiveData<String>()
    val saveLiveData = MutableLiveData<SaveResumeOtherFieldResponse>()
    val toastLiveData = MutableLiveData<String>()
    val finishLiveData = MutableLiveData<Boolean>()

    fun onLoaded(response: GetResumeOtherResponse) {
        // Only the exact string "Ok" counts as success; any other value sends the server's msg to
        // onLoadFailed.
        if (response.result == "Ok") {
            // setValue dispatches at once, so stateLiveData is already set when observers of
            // dataLiveData receive the rows.
            stateLiveData.value = response.reData.saveApi
            dataLiveData.value = response.reData
        } else {
            onLoadFailed(response.msg)
        }
    }

    fun onLoadFailed(message: String) {
        errorLiveData.value = message
        closeLiveData.value = true
    }

    fun save(data: SaveOtherData) {
        // This is set before subscribing; doFinally resets it after success, error or disposal.
        loadingLiveData.value = true
        compositeDisposable.add(repository.saveOther(data)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingLiveData.value = false }
            .subscribeBy(onSuccess = { saveLiveData.value = it },
                onError = { saveLiveData.value = SaveResumeOtherFieldResponse(result = "Fail", msg = it.message ?: "") }))
    }

    fun loadJobDescExample(jobTypeValue: String) {
        compositeDisposable.add(repository.getJobDescExample(jobTypeValue)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { resultLiveData.value = it }, onError = { toastLiveData.value = it.message ?: "" }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
