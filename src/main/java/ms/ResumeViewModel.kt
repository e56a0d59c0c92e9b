package ms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.apply.repository.JobApplyApi
import app.apply.repository.JobApplyRepository
import app.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.requestParameter.ApplyForJobData
import tw.com.ixralor.model.data.responseData.ApplyForJobContent

/**
 * The apply screen's data: the job's apply content (the member's resumes and intro templates), its tip
 * message, and sending the application. message carries tips and results, errorMessage failures.
 */
class ResumeViewModel(private val repository: JobApplyApi = JobApplyRepository()) : ViewModel() {
    val message = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val resumeData = MutableLiveData<ApplyForJobContent>()
    private val disposables = CompositeDisposable()

    /** The tip the job's apply content carries for this member (already applied, no resume yet). */
    fun fetchPrivacyInfoByLocalTW(jobId: String) {
        Utils.addToDisposables(repository.getActiveData(jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val tip = response.body()?.tipMessage.orEmpty()
                if (tip.isNotEmpty()) message.value = tip
            }, {}), disposables)
    }

    /** Loads the member's resumes and templates for the job; autoRefresh (a silent reload) reports no failure. */
    fun fetchResumeData(jobId: String, autoRefresh: Boolean = true) {
        Utils.addToDisposables(repository.getActiveData(jobId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val content = response.body()
                if (content != null && content.isLogin) resumeData.value = content
                else if (!autoRefresh) errorMessage.value = content?.message ?: response.raw().message
            }, { if (!autoRefresh) errorMessage.value = "讀取失敗" }), disposables)
    }

    /** Sends the application; once it is in, the job's apply content is loaded again (it then says so). */
    fun apply(data: ApplyForJobData) {
        Utils.addToDisposables(repository.applyForJob(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val result = response.body()
                if (result != null && result.isSuccess) {
                    message.value = result.message
                    fetchResumeData(data.jobId)
                } else {
                    errorMessage.value = result?.message ?: response.raw().message
                }
            }, { errorMessage.value = "應徵失敗" }), disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
