package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.MessageData

/** Saves one long-text field of a resume (an introduction, a description) from the long-text input. */
class BigInputViewModel(application: Application) : AndroidViewModel(application) {
    /** The reply's message after a save. */
    val saveResult = MutableLiveData<MessageData>()
    /** The message of a save that failed. */
    val errorMessage = MutableLiveData<MessageData>()
    private val disposables = CompositeDisposable()

    fun saveDescription(resume_id: String, field: String, description: String, job: String, self_description_id: String) {
        val fields = mapOf("resume_id" to resume_id, "field" to field, "description" to description,
            "job" to job, "self_description_id" to self_description_id)
        disposables.add(accountForm("resume", "saveIntro", fields)
            .flatMap { folderApi.saveIntro(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                when {
                    body == null -> errorMessage.value = MessageData(content = response.message())
                    body.success -> saveResult.value = body.messageData
                    else -> errorMessage.value = if (body.messageData.content.isNotEmpty()) body.messageData else MessageData(content = body.message)
                }
            }, { errorMessage.value = MessageData(content = it.message ?: "") }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
