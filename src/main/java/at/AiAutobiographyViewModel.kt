/*
 * Every request goes through call, which builds a multipart form for module gptBiography from an
 * action name and fields, passes it to the matching folderApi endpoint, and runs on the IO
 * scheduler with results delivered on the main thread. The view model holds no view: each answer
 * lands in a LiveData that the screen observes, and page drives which step is shown. Most answers
 * are handled in the same order. A null body is dropped. A body with isLogin false raises
 * needMembership. Otherwise data is published or the server message is toasted. All subscriptions
 * go into disposables, which onCleared clears.
 */
package at

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import retrofit2.Response
import tw.com.ixralor.model.data.requestParameter.ImportGPTBiographyParam
import tw.com.ixralor.model.data.requestParameter.SubmitGPTBiographyParam
import tw.com.ixralor.model.data.responseData.GPTBiographyLoadInfo
import tw.com.ixralor.model.data.responseData.GPTBiographyStep1Data
import tw.com.ixralor.model.data.responseData.GPTBiographyStyle
import tw.com.ixralor.model.data.responseData.GPTBiographySuccessData
import tw.com.ixralor.model.data.responseData.MessageData
import ws.ErrorMessage
import ws.LoadingEvent
import ws.RequestType
import ys.AiAutobiographyPage
import ys.FromPage
import ys.RequestStatus
import ys.StatusEvent

/**
 * The AI autobiography writer (module gptBiography): the member check, then HOME (what the resume
 * holds, writes left), CONDITION_SELECT (the styles; submitting starts the write), BUILDING (the
 * server tells the socket when it is done) and SUCCESS (the text; using it, or writing again).
 */
class AiAutobiographyViewModel : ViewModel() {
    /**
     * useBiography reads this to choose between returning the text at once (NONE) and importing it
     * into the resume first.
     */
    var fromPage = FromPage.NONE
    /**
     * Starts empty. Each request sends whatever this holds at call time, so the screen must set it
     * before the first request.
     */
    var resumeId = ""
    /**
     * Rewritten on every status answer. It is true only when a body arrived with isLogin set; a
     * null body makes it false, and a network failure leaves it as it was.
     */
    var isMember = false
    /** The member check was done once (the login screen came back): a failure then shows no dialog again. */
    private var membershipChecked = false

    /**
     * Stays null until the first successful status check sets HOME. requestMembershipCheck treats
     * NONE the same as null.
     */
    val page = MutableLiveData<AiAutobiographyPage>()
    val title = MutableLiveData<String>()
    /**
     * Drives the indicator for the status check only (RequestType.BASIC). Submit and import use
     * loadingProgressDialog with RequestType.UPDATE.
     */
    val loading = MutableLiveData<LoadingEvent>()
    val loadingProgressDialog = MutableLiveData<LoadingEvent>()
    val error = MutableLiveData<ErrorMessage>()
    val needMembership = MutableLiveData<Boolean>()
    /**
     * Its first value is true on success. On a guest answer it is true only while
     * membershipChecked is still false.
     */
    val memberInitDataEvent = MutableLiveData<StatusEvent>()
    val toastMessage = MutableLiveData<String>()

    val home = MutableLiveData<GPTBiographyStep1Data>()
    val styles = MutableLiveData<List<GPTBiographyStyle>>()
    val buildingInfo = MutableLiveData<GPTBiographyLoadInfo>()
    val result = MutableLiveData<GPTBiographySuccessData>()
    /** The text to hand back to the screen that opened this one, which then closes. */
    val usedBiography = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    fun updateAutobiographyPage(page: AiAutobiographyPage) {
        this.page.value = page
    }

    /**
     * Records whether the check has already run and re-runs it immediately. Example: after
     * updateMembershipCheckStatus(true), a guest answer emits StatusEvent(false, FAILURE), so no
     * second dialog appears.
     */
    fun updateMembershipCheckStatus(checked: Boolean) {
        membershipChecked = checked
        requestMembershipCheck()
    }

    fun resetBasicListVisibility() {
        // An empty message stands for no error.
        error.value = ErrorMessage("")
    }

    /** Asks the writer's status for the resume: a guest gets the membership dialog (once), a member the HOME page. */
    fun requestMembershipCheck() {
        // doOnSubscribe sets loading on the subscribing thread. doFinally clears it on success, on
        // error, or when the request is disposed.
        call("getGPTBiographyStatus", mapOf("resume_id" to resumeId)) { folderApi.getGPTBiographyStatus(it) }
            .doOnSubscribe { loading.value = LoadingEvent(true, RequestType.BASIC) }
            .doFinally { loading.value = LoadingEvent(false, RequestType.BASIC) }
            .subscribe({ response ->
                val body = response.body()
                // Set before the branch, so it is updated even when the answer goes on to fail.
                isMember = body?.isLogin == true
                when {
                    body == null -> error.value = ErrorMessage("資料讀取失敗")
                    // isLogin is tested before success, so a guest answer always takes the
                    // membership path, whatever its success flag says.
                    !body.isLogin -> {
                        error.value = ErrorMessage(body.messageData.content.ifEmpty { "請先登入會員" })
                        memberInitDataEvent.value = StatusEvent(!membershipChecked, RequestStatus.FAILURE)
                    }
                    !body.success -> error.value = ErrorMessage(message(body.messageData))
                    else -> {
                        memberInitDataEvent.value = StatusEvent(true, RequestStatus.SUCCESS)
                        // Moves to HOME only from an unset page, so a re-check after login does
                        // not pull the user back from a later step.
                        if (page.value == null || page.value == AiAutobiographyPage.NONE) page.value = AiAutobiographyPage.HOME
                    }
                }
            }, { error.value = ErrorMessage("網路連線異常") })
            .addTo(disposables)
    }

    fun loadHome() {
        // Shows no loading indicator. A null body is ignored.
        call("getGPTBiographyStep1", mapOf("resume_id" to resumeId)) { folderApi.getGPTBiographyStep1(it) }
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                if (!body.isLogin) needMembership.value = true else home.value = body.data
            }, { toastMessage.value = "網路連線異常" })
            .addTo(disposables)
    }

    fun loadStyles() {
        call("getGPTBiographyStep2", mapOf("resume_id" to resumeId)) { folderApi.getGPTBiographyStep2(it) }
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                if (!body.isLogin) needMembership.value = true else styles.value = body.data.styleList
            }, { toastMessage.value = "網路連線異常" })
            .addTo(disposables)
    }

    /** Starts the write in the chosen style; the server's answer moves to BUILDING. */
    fun submit(style: String) {
        val param = SubmitGPTBiographyParam(resumeId = resumeId, style = style)
        // The param object only names the fields. They are copied into the form as resume_id and
        // style.
        call("submitGPTBiography", mapOf("resume_id" to param.resumeId, "style" to param.style)) { folderApi.submitGPTBiography(it) }
            .doOnSubscribe { loadingProgressDialog.value = LoadingEvent(true, RequestType.UPDATE) }
            .doFinally { loadingProgressDialog.value = LoadingEvent(false, RequestType.UPDATE) }
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                when {
                    !body.isLogin -> needMembership.value = true
                    body.success -> page.value = AiAutobiographyPage.BUILDING
                    else -> toastMessage.value = message(body.messageData)
                }
            }, { toastMessage.value = "網路連線異常" })
            .addTo(disposables)
    }

    fun loadBuildingInfo() {
        call("getGPTBiographyStep3", mapOf("resume_id" to resumeId)) { folderApi.getGPTBiographyStep3(it) }
            .subscribe({ response -> response.body()?.let { buildingInfo.value = it.data } }, { })
            .addTo(disposables)
    }

    fun loadResult() {
        call("getGPTBiographyResult", mapOf("resume_id" to resumeId)) { folderApi.getGPTBiographyResult(it) }
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                if (!body.isLogin) needMembership.value = true
                else if (body.data.biography.isEmpty()) toastMessage.value = message(body.messageData)
                else result.value = body.data
            }, { toastMessage.value = "網路連線異常" })
            .addTo(disposables)
    }

    /**
     * Uses the text: the long-text input (NONE) gets it back and saves it itself; from elsewhere it is
     * imported into the resume first.
     */
    fun useBiography(data: GPTBiographySuccessData) {
        // Returns the text without any server call.
        if (fromPage == FromPage.NONE) {
            usedBiography.value = data.biography
            return
        }
        // The numeric record id is turned into a string for the form field.
        val param = ImportGPTBiographyParam(recordId = data.recordId.toString(), biography = data.biography)
        call("importGPTBiography", mapOf("record_id" to param.recordId, "biography" to param.biography)) { folderApi.importGPTBiography(it) }
            .doOnSubscribe { loadingProgressDialog.value = LoadingEvent(true, RequestType.UPDATE) }
            .doFinally { loadingProgressDialog.value = LoadingEvent(false, RequestType.UPDATE) }
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                // On success it publishes the text that was sent, not anything from the response.
                if (body.success) usedBiography.value = param.biography else toastMessage.value = message(body.messageData)
            }, { toastMessage.value = "網路連線異常" })
            .addTo(disposables)
    }

    /** Writes again: back to the styles while writes are left. */
    fun restart(data: GPTBiographySuccessData) {
        // Sends both the record and the resume. Unlike the other step calls, isLogin is not
        // checked here.
        call("restartGPTBiography", mapOf("record_id" to data.recordId.toString(), "resume_id" to resumeId)) { folderApi.restartGPTBiography(it) }
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                if (body.success) page.value = AiAutobiographyPage.CONDITION_SELECT else toastMessage.value = message(body.messageData)
            }, { toastMessage.value = "網路連線異常" })
            .addTo(disposables)
    }

    /**
     * accountForm yields the form body, and flatMap sends it. Because observeOn is applied, every
     * subscribe callback runs on the main thread, where setting LiveData values is allowed.
     */
    private fun <T> call(action: String, fields: Map<String, String>, api: (okhttp3.MultipartBody) -> Observable<Response<T>>) =
        accountForm("gptBiography", action, fields).flatMap(api)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * An empty server message falls back to a generic retry text.
     */
    private fun message(data: MessageData) = data.content.ifEmpty { "請稍後再試" }

    override fun onCleared() {
        // Disposes any request still running, so its subscribe callbacks no longer run.
        disposables.clear()
    }
}
