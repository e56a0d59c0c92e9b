package viewmodel

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.datasource.AccountLocalDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.folderApi
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetAttachmentEditIndexAttachmentsData
import tw.com.ixralor.model.data.responseData.UploadAttachmentResponse
import java.io.File

/**
 * One attachment of a resume being edited: its name (title) and the file picked for it. Saving uploads
 * the file under the name; the page then closes.
 */
class AttachmentEditViewModel : ViewModel() {
    var resumeId = ""
    var originalData: GetAttachmentEditIndexAttachmentsData? = null
    val attachmentLiveData = MutableLiveData<GetAttachmentEditIndexAttachmentsData?>()
    /** The page title: the attachment's name, empty for a new one. */
    val titleLiveData = attachmentLiveData.map { it?.title.orEmpty() }
    val saveLiveData = MutableLiveData<Boolean>()
    val uploadLiveData = MutableLiveData<UploadAttachmentResponse>()
    val errorLiveData = MutableLiveData<String>()
    val finishLiveData = MutableLiveData<Boolean>()
    /** The picked file's size as shown beside its name. */
    var sizeText = ""
    private var file: File? = null
    private val disposables = CompositeDisposable()

    fun getFile(imageFile: File) {
        file = imageFile
    }

    /** The album's photo: the upload sends its copy (getFile), so its uri is not kept. */
    fun getUri(imageUri: Uri) {
    }

    /** The picked file's name replaces the attachment's; a new attachment takes it as its name too. */
    fun getNameAndSize(imageStringBuilder: StringBuilder, imageName: String) {
        sizeText = imageStringBuilder.toString()
        val current = attachmentLiveData.value ?: GetAttachmentEditIndexAttachmentsData()
        attachmentLiveData.value = current.copy(name = imageName, title = current.title.ifEmpty { imageName.substringBeforeLast('.') })
    }

    fun getLowSize(activity: Activity) {
        errorLiveData.value = activity.getString(R.string.attachment_edit_empty_file)
    }

    fun getHighSize(activity: Activity) {
        errorLiveData.value = activity.getString(R.string.attachment_edit_too_large)
    }

    /** Sets the name typed on the page. */
    fun setTitle(title: String) {
        val current = attachmentLiveData.value ?: GetAttachmentEditIndexAttachmentsData()
        if (current.title != title) attachmentLiveData.value = current.copy(title = title)
    }

    /** Uploads the picked file under the attachment's name; a name and a file are needed. */
    fun save(activity: Activity) {
        val title = attachmentLiveData.value?.title.orEmpty().trim()
        val picked = file
        val failed = activity.getString(R.string.attachment_edit_failed)
        if (title.isEmpty()) {
            errorLiveData.value = activity.getString(R.string.attachment_edit_no_name)
            return
        }
        if (picked == null) {
            errorLiveData.value = activity.getString(R.string.attachment_edit_no_file)
            return
        }
        disposables.add(AccountLocalDataSource.Holder.DEFAULT.loadAccount().toObservable().flatMap { account ->
            val part = MultipartBody.Part.createFormData("file", picked.name, picked.asRequestBody(null))
            folderApi.uploadAttachment("resume", "uploadAttachment", "5", account.mId, account.osType, account.loginKey,
                account.deviceId, "", "", resumeId, part, title, "")
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { saveLiveData.value = true }
            .doFinally { saveLiveData.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body?.success == true) {
                    uploadLiveData.value = body
                    finishLiveData.value = true
                } else {
                    errorLiveData.value = body?.messageData?.content.orEmpty().ifEmpty { failed }
                }
            }, { errorLiveData.value = failed }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
