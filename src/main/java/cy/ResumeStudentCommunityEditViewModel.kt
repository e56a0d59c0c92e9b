/*
 * Keeps one club entry's form as LiveData. ResponseHandler fills it through setEditData when the
 * entry arrives. save and delete each post a multipart form on the io scheduler and report back on
 * the main thread. Both raise loadingBase while they run. On success both set saveAction. Failures
 * go to showMessage, or, for a refused save, to attrShowChange as per-field messages. onCleared
 * disposes any request still running.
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
import tw.ActivityCallback
import tw.com.ixralor.model.data.requestParameter.SaveStudentCommunityData
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.responseData.GetStudentCommunityEditResponseData
import tw.com.ixralor.model.data.responseData.SaveStudentCommunityResponseMessages
import java.lang.ref.WeakReference

/**
 * One student club entry: club name (attrChange), school (schoolChange), position
 * (departmentChange), period (obtainTime) and description (textEditorChange). Saves through
 * resume/saveStudentCommunity (refused fields: attrShowChange carries the server's messages),
 * deletes through resume/deleteStudentCommunity; saveAction / backPressedAction close the page.
 */
class ResumeStudentCommunityEditViewModel : ViewModel() {
    var activity: WeakReference<ActivityCallback>? = null
    var resumeId = ""
    var communityId = ""
    val repository = HopeJobRepository()
    val disposables = CompositeDisposable()

    val attrChange = MutableLiveData<String>()
    val attrShowChange = MutableLiveData<SaveStudentCommunityResponseMessages>()
    val schoolChange = MutableLiveData<String>()
    val departmentChange = MutableLiveData<String>()
    val saveAction = MutableLiveData<Boolean>()
    val obtainTime = MutableLiveData<DuringData>()
    val loadingBase = MutableLiveData<Boolean>()
    val showMessage = MutableLiveData<String>()
    val backPressedAction = MutableLiveData<Boolean>()
    val textEditorChange = MutableLiveData<String>()
    /**
     * Set to true only by setEditData, so it marks a form filled from an existing entry.
     */
    val insertOrUpdate = MutableLiveData<Boolean>()
    val educationLevelChange = MutableLiveData<String>()

    /**
     * Called by ResponseHandler's case 5 with the entry's data. Note that the position field takes
     * the reply's title, and the period is handed over whole.
     */
    fun setEditData(data: GetStudentCommunityEditResponseData) {
        insertOrUpdate.value = true
        attrChange.value = data.community.text
        schoolChange.value = data.school.text
        departmentChange.value = data.title.text
        obtainTime.value = data.during
        textEditorChange.value = data.content.text
    }

    /**
     * The ids come from the given data, not from this view model's resumeId and communityId, so
     * the caller must fill them.
     */
    fun save(data: SaveStudentCommunityData) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "saveStudentCommunity", "4")
        builder.addFormDataPart("resume_id", data.resumeId)
            .addFormDataPart("community_id", data.communityId)
            .addFormDataPart("school", data.school)
            .addFormDataPart("community", data.community)
            .addFormDataPart("title", data.title)
            .addFormDataPart("during_start", data.duringStart)
            .addFormDataPart("during_end", data.duringEnd)
            .addFormDataPart("content", data.content)
        // ResponseHandler's case 3 also raises loadingBase. Here doFinally lowers it after both
        // success and error.
        disposables.add(repository.apiClient.service.saveStudentCommunity(builder.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingBase.value = true }
            .doFinally { loadingBase.value = false }
            .subscribe({ response ->
                val body = response.body()
                // The three outcomes are: no body gives a fixed failure text; success signals
                // saveAction; a refusal passes the server's per-field messages on.
                when {
                    body == null -> showMessage.value = "儲存失敗"
                    body.success -> saveAction.value = true
                    else -> attrShowChange.value = body.messages
                }
            }, { error ->
                Timber.e(error)
                // Transport failures are logged and shown as a fixed network text, the same one
                // ResponseHandler uses for a failed load.
                showMessage.value = "網路連線異常"
            }))
    }

    /**
     * Unlike save, delete uses the view model's own resumeId and communityId, so both must be set
     * before it is called.
     */
    fun delete() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "deleteStudentCommunity", "4")
        builder.addFormDataPart("resume_id", resumeId).addFormDataPart("community_id", communityId)
        disposables.add(repository.apiClient.service.deleteStudentCommunity(builder.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingBase.value = true }
            .doFinally { loadingBase.value = false }
            .subscribe({ response ->
                val body = response.body()
                // A successful delete raises the same saveAction as a save, so the page reacts to
                // both the same way. Otherwise the server's text is shown; the fixed fallback
                // applies when the body, its messageData or the content is null.
                if (body != null && body.success) saveAction.value = true
                else showMessage.value = body?.messageData?.content ?: "刪除失敗"
            }, { error ->
                Timber.e(error)
                showMessage.value = "網路連線異常"
            }))
    }

    /**
     * Clearing disposes requests still in flight, so their callbacks no longer write to this view
     * model's LiveData.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
