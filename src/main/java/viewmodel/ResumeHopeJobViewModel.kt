package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumeHopeJobData

/**
 * The resume's wanted job for ResumeHopeJobActivity, which sends the requests (resume/getJobConditionEdit,
 * saveJobCondition, keyword/getJobNameByExperiences); ResumeHopeJobCallback and ResumeHopeJobAction fill it.
 */
class ResumeHopeJobViewModel : ViewModel() {
    val repository = HopeJobRepository()
    val compositeDisposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val resumeHopeJob = MutableLiveData<ResumeHopeJobData>()
    val autoJobName = MutableLiveData<String>()
    val autoJobNameError = MutableLiveData<String>()
    val saveHopeJob = MutableLiveData<SaveMessage>()
    val salaryTypeChoose = MutableLiveData<String>()

    /** A save's answer: its message style (type) and message. */
    data class SaveMessage(val type: String, val message: MessageData)

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
