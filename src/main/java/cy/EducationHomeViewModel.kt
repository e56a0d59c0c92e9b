package cy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dw.EditLauncherCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.EducationData
import java.lang.ref.WeakReference

/** One row of the education list: the entry, how many the resume holds, and 1 when the entry carries a warning. */
class EducationItem(val data: EducationData, val total: Int) {
    val id get() = data.id
    val hasWarning get() = if (data.warningTitle.isNotEmpty() || data.warningText.isNotEmpty()) 1 else 0
}

/** The education entries of one resume (resume/getEducationEditIndex); the screen's callback opens the edit page. */
class EducationHomeViewModel : ViewModel() {
    var educationResumeId = ""
    var callbackReference: WeakReference<EditLauncherCallback>? = null
    val dataList = MutableLiveData<List<EducationItem>>()
    val showContent = MutableLiveData<Int>()
    private val disposables = CompositeDisposable()

    fun getEducations() {
        disposables.add(accountForm("resume", "getEducationEditIndex", mapOf("resume_id" to educationResumeId))
            .flatMap { folderApi.getEducationEditIndex(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.body()?.data?.educations?.let { educations -> dataList.value = educations.data.map { EducationItem(it, educations.total) } }
            }, { error -> Timber.e(error) }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
