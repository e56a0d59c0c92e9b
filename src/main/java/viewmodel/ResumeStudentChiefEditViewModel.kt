/*
 * Holds the edit form for one student leadership entry. setEditData copies a loaded entry into
 * per-field LiveData. save and delete post forms through the repository's service, and their
 * results arrive in saveResult, resetResult or errorMessage. Both requests set loading while they
 * run, and disposables holds them until onCleared. save takes its ids from the
 * SaveStudentChiefData it is given, but delete reads the resumeId and chiefId fields, so those
 * fields must be set before delete is called.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import chiefedit.ChiefEditCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import timber.log.Timber
import tw.com.ixralor.model.data.requestParameter.SaveStudentChiefData
import tw.com.ixralor.model.data.resumeCenter.DuringData
import tw.com.ixralor.model.data.responseData.DeleteStudentChiefResponse
import tw.com.ixralor.model.data.responseData.GetStudentChiefEditResponseData
import tw.com.ixralor.model.data.responseData.SaveStudentChiefResponse
import java.lang.ref.WeakReference

/**
 * One student leadership entry: school (nameData), position title (contentData), period and
 * description (positionData). Saves through resume/saveStudentChief, deletes through
 * resume/deleteStudentChief; the server answers a message per field it refuses.
 */
class ResumeStudentChiefEditViewModel : ViewModel() {
    var callback: WeakReference<ChiefEditCallback>? = null
    /**
     * Only delete reads resumeId and chiefId; both start empty.
     */
    var resumeId = ""
    var chiefId = ""
    val repository = HopeJobRepository()
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val editData = MutableLiveData<GetStudentChiefEditResponseData>()
    val nameData = MutableLiveData<String>()
    val periodData = MutableLiveData<DuringData>()
    val contentData = MutableLiveData<String>()
    val positionData = MutableLiveData<String>()
    /**
     * setEditData resets this to false, so a freshly loaded entry starts with saving off.
     */
    val saveEnabled = MutableLiveData<Boolean>()
    val saveResult = MutableLiveData<SaveStudentChiefResponse>()
    val resetResult = MutableLiveData<DeleteStudentChiefResponse>()
    val errorMessage = MutableLiveData<String>()

    /** The loaded entry fills the form. */
    fun setEditData(data: GetStudentChiefEditResponseData) {
        editData.value = data
        nameData.value = data.school.text
        contentData.value = data.title.text
        periodData.value = data.during
        positionData.value = data.content.text
        saveEnabled.value = false
    }

    fun save(data: SaveStudentChiefData) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // addApiParams puts the module, the action and the "4" value on the form before the
        // entry's own fields are added.
        addApiParams(builder, "resume", "saveStudentChief", "4")
        builder.addFormDataPart("resume_id", data.resumeId)
            .addFormDataPart("chief_id", data.chiefId)
            .addFormDataPart("school", data.school)
            .addFormDataPart("title", data.title)
            .addFormDataPart("during_start", data.duringStart)
            .addFormDataPart("during_end", data.duringEnd)
            .addFormDataPart("content", data.content)
        // doOnSubscribe sets loading on the calling thread, so save must be called on the main
        // thread for LiveData.setValue. doFinally clears loading after success, error or disposal.
        disposables.add(repository.apiClient.service.saveStudentChief(builder.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ response ->
                response.body()?.let { saveResult.value = it } ?: run { errorMessage.value = "儲存失敗" }
            }, { error ->
                Timber.e(error)
                // Only a thrown error, such as a lost connection or an unreadable reply, lands
                // here. A reply with a null body shows 儲存失敗 instead.
                errorMessage.value = "網路連線異常"
            }))
    }

    fun delete() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "deleteStudentChief", "4")
        // The ids come from the fields, not from an argument, so if they are still empty the
        // request goes out with empty ids.
        builder.addFormDataPart("resume_id", resumeId).addFormDataPart("chief_id", chiefId)
        disposables.add(repository.apiClient.service.deleteStudentChief(builder.build())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ response ->
                response.body()?.let { resetResult.value = it } ?: run { errorMessage.value = "刪除失敗" }
            }, { error ->
                Timber.e(error)
                // As in save, a null body shows 刪除失敗, and only a thrown error reaches this branch.
                errorMessage.value = "網路連線異常"
            }))
    }

    /**
     * Disposing pending requests stops their callbacks from writing LiveData after the screen is
     * gone. clear leaves the container usable.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
