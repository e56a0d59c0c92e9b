/*
 * Loads the club entries of the resume in resumeId and publishes them on studentLiveData. The
 * request form comes from accountForm and is then sent through folderApi. Work runs on the io
 * scheduler, and results arrive on the main thread. An error sets backPressedActionLiveData
 * instead.
 */
package cy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCommunityData
import uw.ActivityCallback
import java.lang.ref.WeakReference

/** The student club (community) entries of one resume; a failed load leaves the screen. */
class ResumeStudentCommunityHomeViewModel : ViewModel() {
    var activity: WeakReference<ActivityCallback>? = null
    var resumeId = ""
    val studentLiveData = MutableLiveData<List<GetResumeEditIndexResponseCommunityData>>()
    val backPressedActionLiveData = MutableLiveData<Boolean>()
    val disposables = CompositeDisposable()

    /**
     * resumeId must be set first; an empty one is sent as is. A reply without a body leaves the
     * list unchanged.
     */
    fun getStudent() {
        disposables.add(accountForm("resume", "getStudentCommunityEditIndex", mapOf("resume_id" to resumeId))
            .flatMap { folderApi.getStudentCommunityEditIndex(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.body()?.let { studentLiveData.value = it.data.studentCommunity.data }
            }, { error ->
                Timber.e(error)
                // Any failure, network or otherwise, is logged and then signals the screen to
                // leave.
                backPressedActionLiveData.value = true
            }))
    }

    /**
     * Disposes a load still running when the view model is cleared.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
