package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.MessageData

/** The state of the screen's current call. */
enum class ApiState { LOADING, SUCCESS, FAIL }

/** Resume-centre calls on one resume: renaming it. */
class ResumeCenterViewModel : ViewModel() {
    val apiState = MutableLiveData<ApiState>()
    /** The reply's message: its style ("1" shows it as a toast) and its content. */
    val message = MutableLiveData<Pair<String, MessageData>>()
    private val disposables = CompositeDisposable()

    fun renameResume(resumeId: String, resumeName: String) {
        disposables.add(accountForm("resume", "resumeRename", mapOf("resume_id" to resumeId, "resume_name" to resumeName))
            .flatMap { folderApi.setResumeRename(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { apiState.value = ApiState.LOADING }
            .subscribe({ response ->
                val body = response.body()
                if (body == null) {
                    apiState.value = ApiState.FAIL
                    return@subscribe
                }
                message.value = Pair(body.messageStyle, body.messageData)
                apiState.value = if (body.success) ApiState.SUCCESS else ApiState.FAIL
            }, { apiState.value = ApiState.FAIL }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
