/*
 * Holds one resume's id and its attachment list. load sends the id through accountForm and
 * folderApi on the io scheduler and posts the attachments on the main thread. Its subscriptions
 * are cleared when the view model is.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexAttachments

/** The attachment list of one resume. */
class ApiObservable : ViewModel() {
    /**
     * Set by the caller before load; an empty value is sent as is.
     */
    var resumeId = ""
    val attachmentsLiveData = MutableLiveData<GetAttachmentEditIndexAttachments>()
    private val disposables = CompositeDisposable()

    /** Loads the resume's attachments (again after the edit page returns). */
    fun load() {
        // Each call adds a subscription. A reply with no body leaves the live data unchanged, and
        // failures are only logged.
        disposables.add(accountForm("resume", "getAttachmentEditIndex", mapOf("resume_id" to resumeId))
            .flatMap { folderApi.getAttachmentEditIndex(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                response.body()?.let { attachmentsLiveData.value = it.data.attachments }
            }, { Timber.e(it) }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
