/*
 * Runs the safety-interview requests. Each one builds an account form under module
 * safetyInterview, posts it through folderApi on the io scheduler and handles the reply on the
 * main thread. Each result goes to its own LiveData, and every problem goes to message: a missing
 * body as "HTTP" with the status code, a server message, or the thrown error's message (its
 * toString when the message is null). disposables holds the calls until onCleared.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.requestParameter.GetSafetyInterviewEditData
import tw.com.ixralor.model.data.requestParameter.GetSafetyInterviewShareContentData
import tw.com.ixralor.model.data.requestParameter.StartUpSafetyInterviewData
import tw.com.ixralor.model.data.responseData.GetSafetyInterviewEditResponse

/**
 * The interview safety report, shared by its two pages: the editor's data (editData), the record a
 * saved report gets (savedRecordId), the text to share (shareContent) and the server's notices.
 */
class SafetyReportViewModel : ViewModel() {
    val editData = MutableLiveData<GetSafetyInterviewEditResponse>()
    val savedRecordId = MutableLiveData<String>()
    val shareContent = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    fun getEditData(data: GetSafetyInterviewEditData) {
        disposables.add(accountForm("safetyInterview", "getSafetyInterviewEditData",
            mapOf("job_id" to data.jobId, "company_id" to data.companyId, "record_id" to data.recordId))
            .flatMap { folderApi.getSafetyInterviewEditData(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                when {
                    // A null body is reported by its status code, so a 500 reply gives "HTTP 500".
                    // Retrofit gives no body for non-2xx replies.
                    body == null -> message.value = "HTTP ${response.code()}"
                    // Any non-empty server message counts as a refusal here, so editData is set
                    // only when the message is empty.
                    body.messageData.content.isNotEmpty() -> message.value = body.messageData.content
                    else -> editData.value = body
                }
            }, { message.value = it.message ?: it.toString() }))
    }

    fun startUp(data: StartUpSafetyInterviewData) {
        disposables.add(accountForm("safetyInterview", "startUpSafetyInterview",
            mapOf("job_id" to data.jobId, "interview_time" to data.interviewTime, "interview_area" to data.interviewArea,
                "interview_address" to data.interviewAddress, "interview_remark" to data.interviewRemark))
            .flatMap { folderApi.startUpSafetyInterview(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                when {
                    body == null -> message.value = "HTTP ${response.code()}"
                    // Unlike the other two calls, startUp judges the reply by success and
                    // recordId. A failed reply, or one with an empty recordId, shows the server's
                    // message, which may be empty; savedRecordId is set only for a success that
                    // carries an id.
                    !body.success || body.recordId.isEmpty() -> message.value = body.messageData.content
                    else -> savedRecordId.value = body.recordId
                }
            }, { message.value = it.message ?: it.toString() }))
    }

    fun getShareContent(data: GetSafetyInterviewShareContentData) {
        disposables.add(accountForm("safetyInterview", "getSafetyInterviewShareContent", mapOf("record_id" to data.recordId))
            .flatMap { folderApi.getSafetyInterviewShareContent(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                when {
                    body == null -> message.value = "HTTP ${response.code()}"
                    // Same rule as getEditData: shareContent is set only when the server sent no
                    // message.
                    body.messageData.content.isNotEmpty() -> message.value = body.messageData.content
                    else -> shareContent.value = body.shareContent
                }
            }, { message.value = it.message ?: it.toString() }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
