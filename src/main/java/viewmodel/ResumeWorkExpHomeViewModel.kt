package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.GetExperienceEditIndexResponseData

/**
 * The resume's work-experience list (resume/getExperienceEditIndex): whether the member has
 * experience, the experiences and the past works (workExpList), the loading flag, the server's
 * message and the delete result.
 */
class ResumeWorkExpHomeViewModel : ViewModel() {
    var resumeId = ""
    var firstWorkId = ""
    val repository = HopeJobRepository()
    private val disposables = CompositeDisposable()
    val workExpList = MutableLiveData<GetExperienceEditIndexResponseData>()
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    val editResult = MutableLiveData<Boolean>()

    private fun form(action: String) = MultipartBody.Builder().setType(MultipartBody.FORM).also {
        addApiParams(it, "resume", action, "4")
        it.addFormDataPart("resume_id", resumeId)
    }

    /** Loads the list; with needDefaultHaveWorkExp the have-experience choice starts on "has experience". */
    fun loadWorkExp(needDefaultHaveWorkExp: Boolean) {
        disposables.add(repository.apiClient.service.getExperienceEditIndex(form("getExperienceEditIndex").build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.isLogin) {
                    if (needDefaultHaveWorkExp) body.data.haveExperience.value = true
                    workExpList.value = body.data
                }
            }, { message.value = it.message.orEmpty() }))
    }

    /** Deletes one experience (resume/deleteExperience) and loads the list again when it went. */
    fun delWorkExp(workId: String) {
        disposables.add(repository.apiClient.service.deleteResumeWorkExp(form("deleteExperience").addFormDataPart("experience_id", workId).build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                message.value = body.messageData.content
                deleteResult.value = body.success
                if (body.success) loadWorkExp(false)
            }, { message.value = it.message.orEmpty() }))
    }

    /** The have-experience choice: shown at once, the list keeps its rows. */
    fun selectFirstItem(haveExperience: Boolean) {
        val data = workExpList.value ?: return
        data.haveExperience.value = haveExperience
        workExpList.value = data
    }

    override fun onCleared() {
        disposables.clear()
    }
}
