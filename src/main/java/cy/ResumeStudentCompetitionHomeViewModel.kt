package cy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCompetitionData

/**
 * The student competition entries of one resume. mGoToEdit asks the screen to open the edit page
 * (an entry's id, or null for a new one); a failed load shows its message and offers a retry.
 */
class ResumeStudentCompetitionHomeViewModel : ViewModel() {
    var resumeId = ""
    val uiState = MutableLiveData<Boolean>()
    val isError = MutableLiveData<String>()
    val mItemList = MutableLiveData<List<GetResumeEditIndexResponseCompetitionData>>()
    val mOnRetryView = MutableLiveData<Boolean>()
    val mGoToEdit = MutableLiveData<String?>()
    val compositeDisposable = CompositeDisposable()

    fun getResumeStudentCompetitionHomeData() {
        compositeDisposable.add(accountForm("resume", "getStudentCompetitionEditIndex", mapOf("resume_id" to resumeId))
            .flatMap { folderApi.getStudentCompetitionEditIndex(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { uiState.value = true }
            .doFinally { uiState.value = false }
            .subscribe({ response ->
                mOnRetryView.value = false
                response.body()?.let { mItemList.value = it.data.studentCompetition.data }
            }, { error ->
                Timber.e(error)
                isError.value = "網路連線異常"
                mOnRetryView.value = true
            }))
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
