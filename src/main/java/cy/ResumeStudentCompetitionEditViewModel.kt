/*
 * Keeps one competition entry's form as LiveData; setEditData fills it from a loaded entry. save
 * and delete post multipart forms on the io scheduler and report on the main thread. uiState is
 * true while a request runs. Success sets mCurrent. Failures go to isError or to the per-field
 * error LiveData. The content error alone is handed through the weakly held dataCallback.
 */
package cy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import timber.log.Timber
import tw.com.ixralor.model.data.requestParameter.SaveStudentCompetitionData
import tw.com.ixralor.model.data.responseData.GetStudentCompetitionEditResponseData
import vw.ResultCallback
import java.lang.ref.WeakReference

/**
 * One student competition entry: competition name (mName), school (mCertificate), award level
 * (mProve), date (mDate, "yyyy-MM") and experience (mExperience). Saves through
 * resume/saveStudentCompetition (a refused field gets the server's message), deletes through
 * resume/deleteStudentCompetition; mCurrent turns true once the entry is saved or deleted.
 */
class ResumeStudentCompetitionEditViewModel : ViewModel() {
    /**
     * Read only for a refused save's content message. When it is unset or collected, that message
     * is dropped.
     */
    var dataCallback: WeakReference<ResultCallback>? = null
    var resumeId = ""
    var competitionId = ""
    val repository = HopeJobRepository()
    val compositeDisposable = CompositeDisposable()

    val uiState = MutableLiveData<Boolean>()
    val isError = MutableLiveData<String>()
    val mName = MutableLiveData<String>()
    val mNameError = MutableLiveData<String>()
    val mDate = MutableLiveData<String>()
    val mDateError = MutableLiveData<String>()
    val mProve = MutableLiveData<String>()
    val mProveError = MutableLiveData<String>()
    val mCertificate = MutableLiveData<String>()
    val mCertificateError = MutableLiveData<String>()
    /**
     * Becomes true after either a successful save or a successful delete.
     */
    val mCurrent = MutableLiveData<Boolean>()
    val mExperience = MutableLiveData<String>()

    /**
     * The date is taken from the reply's value, not its display text, unlike the other fields.
     */
    fun setEditData(data: GetStudentCompetitionEditResponseData) {
        mName.value = data.competition.text
        mCertificate.value = data.school.text
        mProve.value = data.level.text
        mDate.value = data.date.value
        mExperience.value = data.content.text
    }

    /**
     * As in the club entry, the ids come from the given data rather than from resumeId and
     * competitionId.
     */
    fun save(data: SaveStudentCompetitionData) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "saveStudentCompetition", "4")
        builder.addFormDataPart("resume_id", data.resumeId)
            .addFormDataPart("competition_id", data.competitionId)
            .addFormDataPart("school", data.school)
            .addFormDataPart("competition", data.competition)
            .addFormDataPart("level", data.level)
            .addFormDataPart("date", data.date)
            .addFormDataPart("content", data.content)
        // doOnSubscribe and doFinally bracket the request, so uiState drops back after both
        // success and error.
        compositeDisposable.add(repository.apiClient.service.saveStudentCompetition(builder.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { uiState.value = true }
            .doFinally { uiState.value = false }
            .subscribe({ response ->
                val body = response.body()
                // No body gives a fixed failure text. Success sets mCurrent. A refusal writes the
                // server's messages.
                when {
                    body == null -> isError.value = "儲存失敗"
                    body.success -> mCurrent.value = true
                    else -> {
                        // Each refusal overwrites all four field errors, so a field the server
                        // accepted gets its message, possibly empty, replacing an old one.
                        mNameError.value = body.messages.competition
                        mCertificateError.value = body.messages.school
                        mProveError.value = body.messages.level
                        mDateError.value = body.messages.date
                        // The content message has no LiveData of its own. An empty message is
                        // skipped, so an old content error is not cleared here.
                        if (body.messages.content.isNotEmpty()) {
                            dataCallback?.get()?.activity?.showContentError(body.messages.content)
                        }
                    }
                }
            }, { error ->
                Timber.e(error)
                isError.value = "網路連線異常"
            }))
    }

    /**
     * Uses the view model's own resumeId and competitionId, which must be set before the call.
     */
    fun delete() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "deleteStudentCompetition", "4")
        builder.addFormDataPart("resume_id", resumeId).addFormDataPart("competition_id", competitionId)
        compositeDisposable.add(repository.apiClient.service.deleteStudentCompetition(builder.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { uiState.value = true }
            .doFinally { uiState.value = false }
            .subscribe({ response ->
                val body = response.body()
                // The server's messageData content is shown when present. The fixed fallback
                // covers a missing body, missing messageData, or null content.
                if (body != null && body.success) mCurrent.value = true
                else isError.value = body?.messageData?.content ?: "刪除失敗"
            }, { error ->
                Timber.e(error)
                isError.value = "網路連線異常"
            }))
    }

    /**
     * Disposes requests still in flight when the view model is cleared.
     */
    override fun onCleared() {
        compositeDisposable.clear()
    }
}
