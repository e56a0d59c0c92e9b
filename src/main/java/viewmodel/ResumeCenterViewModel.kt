package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumeCloudData

/** The state of the screen's current call. */
enum class ApiState { LOADING, SUCCESS, FAIL }

/** Resume-centre calls on one resume: renaming it, printing it at a store's kiosk. */
class ResumeCenterViewModel : ViewModel() {
    val apiState = MutableLiveData<ApiState>()
    /** The reply's message: its style ("1" shows it as a toast) and its content. */
    val message = MutableLiveData<Pair<String, MessageData>>()
    /** A call the server refused for the login (is_login false): its message. */
    val expiredState = MutableLiveData<String>()
    /** The last print's pick-up code, last day and QR code. */
    var cloudPrint = ResumeCloudData()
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

    /** Sends the resume to a store's kiosk (type "ibon" or "famiport"); a success leaves its code in cloudPrint. */
    fun printResume(resumeId: String, type: String) {
        disposables.add(accountForm("resume", "getCloudPrint", mapOf("ver" to "4", "resume_id" to resumeId, "type" to type))
            .flatMap { folderApi.getCloudPrint(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { apiState.value = ApiState.LOADING }
            .subscribe({ response ->
                val body = response.body()
                if (body != null && !body.isLogin) expiredState.value = body.message
                if (body == null || !body.isLogin) {
                    apiState.value = ApiState.FAIL
                    return@subscribe
                }
                message.value = Pair(body.messageStyle, body.messageData)
                if (body.success) cloudPrint = body.data
                apiState.value = if (body.success) ApiState.SUCCESS else ApiState.FAIL
            }, { apiState.value = ApiState.FAIL }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
