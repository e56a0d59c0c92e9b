/*
 * Loads the resume's student leadership list. getNetworkData builds an account form for
 * resume/getStudentChiefEditIndex from resumeId, posts it through folderApi and puts the reply's
 * entries in chiefList. loading is true while the call runs, and resumeId must be set first.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import chiefhome.ChiefHomeCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseChiefData
import java.lang.ref.WeakReference

/** The student leadership (chief) entries of one resume, as its list screen shows them. */
class ResumeStudentChiefHomeViewModel : ViewModel() {
    var resumeId = ""
    var callback: WeakReference<ChiefHomeCallback>? = null
    val loading = MutableLiveData<Boolean>()
    val chiefList = MutableLiveData<List<GetResumeEditIndexResponseChiefData>>()
    val disposables = CompositeDisposable()

    /** Loads the list (again after the edit page saved or deleted an entry). */
    fun getNetworkData() {
        // A null body leaves chiefList as it was, and a failure is only logged, so the screen
        // keeps its last list.
        disposables.add(accountForm("resume", "getStudentChiefEditIndex", mapOf("resume_id" to resumeId))
            .flatMap { folderApi.getStudentChiefEditIndex(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ response ->
                response.body()?.let { chiefList.value = it.data.studentChief.data }
            }, { Timber.e(it) }))
    }

    /**
     * Drops a load that is still running when the screen goes.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
