/*
 * Loads a short-time employer's job list through an account form request, on the io scheduler,
 * delivering results on the main thread. loadingState is true while a request runs. Both
 * loadingState and refreshState go false when it ends, whether by success, error or disposal. Each
 * reply becomes either the list or a text in errorState.
 */
package shorttime

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.requestParameter.GetShortTimeCompanyJobsParameter
import tw.com.ixralor.model.data.responseData.GetShortTimeCompanyJobsData

/** A short-time employer's open jobs: loading (loadingState), the list, refresh done (refreshState false), errors as text. */
class ShortTimeViewModel : ViewModel() {
    val jobsLiveData = MutableLiveData<ArrayList<GetShortTimeCompanyJobsData>>()
    val loadingState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    fun fetchJobs(parameter: GetShortTimeCompanyJobsParameter) {
        // doOnSubscribe sits below subscribeOn, so it runs on the thread calling fetchJobs.
        // Setting loadingState.value there requires that thread to be the main thread.
        disposables.add(accountForm("company", "getShortTimeCompanyJobs", mapOf("company_id" to parameter.companyId,
            "page" to parameter.page, "app_version" to parameter.appVersion))
            .flatMap { folderApi.getShortTimeCompanyJobs(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doFinally {
                loadingState.value = false
                refreshState.value = false
            }
            .subscribe({ response ->
                val body = response.body()
                // A non-empty message counts as an error even when data came with it. A missing
                // body shows its HTTP status, e.g. 500 gives "HTTP 500".
                when {
                    body == null -> errorState.value = "HTTP ${response.code()}"
                    body.message.isNotEmpty() -> errorState.value = body.message
                    else -> jobsLiveData.value = body.data
                }
            }, { errorState.value = it.message ?: it.toString() }))
    }

    override fun onCleared() {
        // Disposes any request still running, so no reply reaches the LiveData after the view
        // model is gone.
        disposables.clear()
    }
}
