/*
 * loadJobInfo builds the signed request form with accountForm and feeds it into
 * folderApi.getShortTimeJobInfo. The call runs on the io scheduler and its outcome lands on the
 * main thread. The screen observes jobInfo and errorResult to learn how the call ended.
 */
package tr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.requestParameter.GetShortTimeJobInfoParameter
import tw.com.ixralor.model.data.responseData.ApplyForJob
import tw.com.ixralor.model.data.responseData.GetShortTimeJobInfoData

/** A short-time job's page: the job (jobInfo), errors as text (errorResult), a fast apply's result, a login. */
class JobInfoViewModel : ViewModel() {
    val jobInfo = MutableLiveData<GetShortTimeJobInfoData>()
    val errorResult = MutableLiveData<String>()
    val applyResult = MutableLiveData<ApplyForJob?>()
    val loginResult = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    fun loadJobInfo(parameter: GetShortTimeJobInfoParameter) {
        // Adding the subscription to disposables lets onCleared drop it when the ViewModel goes
        // away.
        disposables.add(accountForm("jobSearch", "getShortTimeJobInfo", mapOf("job_id" to parameter.jobId))
            .flatMap { folderApi.getShortTimeJobInfo(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // The order matters. A missing body reports the HTTP code, for example "HTTP 500".
                // A non-empty server message counts as an error even if data came with it. Only an
                // empty message publishes data.
                when {
                    body == null -> errorResult.value = "HTTP ${response.code()}"
                    body.message.isNotEmpty() -> errorResult.value = body.message
                    else -> jobInfo.value = body.data
                }
            }, { errorResult.value = it.message ?: it.toString() }))
    }

    override fun onCleared() {
        // Using clear rather than dispose cancels pending requests, so none writes LiveData after
        // the screen is gone.
        disposables.clear()
    }
}
