package cy

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumeData
import java.io.File

/**
 * The resume centre's data (made by the screen that shows it): the member's resumes, the preview's
 * address, and what the screens are told (a toast, a message, the loading flag).
 */
class ResumeViewModel(val context: Context) : BaseViewModel() {
    val repository = HopeJobRepository()
    val resumeList = MutableLiveData<List<ResumeData>>()
    val actionDone = MutableLiveData<Boolean>()
    val goToResume = MutableLiveData<String>()
    val pdfFile = MutableLiveData<File>()
    val toastMessage = MutableLiveData<String>()
    val message = MutableLiveData<Pair<String, MessageData>>()
    val resumeLimit = MutableLiveData<Boolean>()
    val previewUrl = MutableLiveData<String>()
    val createResult = MutableLiveData<Boolean>()
    val createMessage = MutableLiveData<Pair<String, MessageData>>()

    /** Loads the member's resumes (resume/getResumeCenter); showLoading raises the loading flag meanwhile. */
    fun loadResumeList(showLoading: Boolean) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "getResumeCenter", "4")
        disposables.add(repository.apiClient.service.getResumeCenter(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (showLoading) loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.isLogin) resumeList.value = body.data.resumes
                else toastMessage.value = body?.message ?: response.message()
            }, { toastMessage.value = it.message.orEmpty() }))
    }

    /** Creates a resume of that name (resume/createResume), a copy of copyId's when one is given; tells the screen the result and its message. */
    fun createResume(resumeName: String, copyId: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "createResume", "4")
        builder.addFormDataPart("resume_name", resumeName).addFormDataPart("copy_resume_id", copyId)
        disposables.add(repository.apiClient.service.createResume(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body != null) createMessage.value = Pair(body.messageStyle, body.messageData)
                createResult.value = body?.success ?: false
            }, { createResult.value = false }))
    }
}
