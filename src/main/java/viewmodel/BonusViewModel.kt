/*
 * Fetches the bonus items of the resume in resumeId as a multipart form and publishes them on the
 * main thread. The caller sets resumeId before calling load; left at its default, the form carries
 * an empty resume_id.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.GetBonusItemsResponseData

/** The bonus page's data: the items the resume can still add (infoLiveData) and whether an attachment can (archivesLiveData). */
class BonusViewModel : ViewModel() {
    var resumeId = ""
    private val repository = HopeJobRepository()
    private val disposables = CompositeDisposable()
    val infoLiveData = MutableLiveData<GetBonusItemsResponseData>()
    val archivesLiveData = MutableLiveData<Boolean>()

    /** Loads the resume's bonus items (resume/getBonusItems). */
    fun load() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "getBonusItems", "4")
        builder.addFormDataPart("resume_id", resumeId)
        disposables.add(repository.apiClient.service.getBonusItems(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // Only a signed-in reply is published. A null body, a signed-out reply or a
                // failure (the empty error handler) leaves both LiveData as they were.
                if (body != null && body.isLogin) {
                    infoLiveData.value = body.data
                    archivesLiveData.value = body.data.addAttachment
                }
            }, {}))
    }

    override fun onCleared() {
        // Disposes a load still in flight.
        disposables.clear()
    }
}
