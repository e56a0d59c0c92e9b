package viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.view.resumeBear.resumeSkills.Resource
import tw.com.ixralor.view.resumeBear.resumeSkills.ResumeBear
import tw.com.ixralor.view.resumeBear.resumeSkills.Status

/** Saves one long-text field of a resume (an introduction, a description) from the long-text input. */
class BigInputViewModel(application: Application) : AndroidViewModel(application) {
    /** The skill pages make their own. */
    constructor(activity: Activity) : this(activity.application)

    /** The language page's save (saveLanguageBear). */
    val language = MutableLiveData<Resource>()
    /** The vehicle page's save (saveVehicle). */
    val carLicense = MutableLiveData<Resource>()
    /** A resume that is gone: the pages then open the member's resumes. */
    val cdDeledResume = MutableLiveData<Resource>()
    /** A change the licence page shows again. */
    val result = MutableLiveData<Resource>()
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

    /** Saves the resume's languages (kind "languages"): the page's levels as JSON in "language". */
    fun updateResume(kind: String, resumeId: String, resume: ResumeBear) {
        val fields = mapOf("resume_id" to resumeId, "language" to Gson().toJson(resume))
        disposables.add(accountForm("resume", "saveLanguageBear", fields)
            .flatMap { folderApi.saveLanguageBear(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                language.value = Resource(if (body?.success == true) Status.SUCCESS else Status.ERROR, body?.messageData?.content?.ifEmpty { body.message } ?: response.message())
            }, { language.value = Resource(Status.ERROR, it.message ?: "") }))
    }

    /** Saves the resume's driving licences and vehicles (kind "car-licenses"), each comma-joined. */
    fun updateResumeCarLicense(kind: String, resumeId: String, resume: ResumeBear) {
        val fields = mapOf("resume_id" to resumeId, "license" to resume.vehicleLicenseList.joinToString(","), "vehicle" to resume.vehicleKindList.joinToString(","))
        disposables.add(accountForm("resume", "saveVehicle", fields)
            .flatMap { folderApi.saveVehicle(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                carLicense.value = Resource(if (body?.success == true) Status.SUCCESS else Status.ERROR, body?.messageData?.content?.ifEmpty { body.message } ?: response.message())
            }, { carLicense.value = Resource(Status.ERROR, it.message ?: "") }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
