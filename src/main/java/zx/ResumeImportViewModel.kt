package zx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import tw.com.ixralor.model.data.responseData.GetAIResumeImportStatusData
import ve.PreferenceProperty

/**
 * The import screen's state; its pages reach the screen's model as [current]. The status fetch
 * (fetchResumeImportInfo) decides the first page: a finished import shows its result, one being read
 * the loading page (the screen's "intentToAIImport" flag), else the choice of source.
 */
class ResumeImportViewModel : ViewModel() {
    val repository = ResumeImportRepository(this)
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val stateChanged = MutableLiveData<Boolean>()
    val resultState = MutableLiveData<GetAIResumeImportStatusData?>()
    val pendingMessage = MutableLiveData<String?>()
    val finishEvent = MutableLiveData<Boolean>()
    val navigateEvent = MutableLiveData<Boolean>()
    /** The last status: the imports left and the resume. */
    val status = MutableLiveData<GetAIResumeImportStatusData>()
    private var importing: Boolean by PreferenceProperty("clientInfo", "intentToAIImport", false)

    init {
        current = this
    }

    /** Takes a status answer (on any thread: values are posted): see the class comment. */
    fun onStatus(isLogin: Boolean, data: GetAIResumeImportStatusData, message: String) {
        if (!isLogin) {
            pendingMessage.postValue(message.ifEmpty { "請先登入會員" })
            finishEvent.postValue(true)
            return
        }
        status.postValue(data)
        when (data.firstStep) {
            "result" -> resultState.postValue(data)
            "loading" -> {
                importing = true
                stateChanged.postValue(true)
            }
            else -> stateChanged.postValue(true)
        }
    }

    fun clearPendingMessage() {
        pendingMessage.value = null
    }

    override fun onCleared() {
        disposables.clear()
        if (current === this) current = null
    }

    companion object {
        /** The model of the import screen open last. */
        var current: ResumeImportViewModel? = null
    }
}
