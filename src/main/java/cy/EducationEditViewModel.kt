/*
 * Holds the education edit form as LiveData that the page binds to. validate clears errors as the
 * user fills fields. save builds a multipart form from the typed values plus the loaded department
 * type and status, then runs it on the io scheduler and delivers the reply on the main thread. The
 * reply writes the four field errors. On success, the weakly held callback closes the page.
 */
package cy

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import cw.EducationEditCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.GetEducationEditResponseData
import java.lang.ref.WeakReference

/**
 * The education edit page's entry: what it loaded (getEducationEdit), the field values and their
 * errors, and the save (resume/saveEducation), whose per-field messages go to the fields.
 */
class EducationEditViewModel : BaseViewModel() {
    val repository = HopeJobRepository()
    /**
     * The reference is weak, so the view model never keeps the page alive. If the page is
     * collected, a successful save closes nothing.
     */
    var callbackReference: WeakReference<EducationEditCallback>? = null
    var resumeId = ""
    var educationId = ""
    var educationTotalAmount = 0
    /**
     * True from subscription until the request ends, on success and on error alike, through
     * doOnSubscribe and doFinally.
     */
    val savingState = MutableLiveData<Boolean>()
    val educations = MutableLiveData<GetEducationEditResponseData>()
    val firstPeriodContent = MutableLiveData<String>()
    val secondPeriodContent = MutableLiveData<String>()
    val educationLevel = MutableLiveData<String>()
    val specialty = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val savingStateContentIds = MutableLiveData<List<String>>()
    val schoolText = MutableLiveData<String>()
    val schoolPostValue = MutableLiveData<String>()
    val schoolContent = MutableLiveData<String>()
    val schoolListType = MutableLiveData<String>()
    val schoolErrorMessage = MutableLiveData<String>()
    val departmentErrorMessage = MutableLiveData<String>()
    val educationLevelErrorMessage = MutableLiveData<String>()
    val descriptionErrorMessage = MutableLiveData<String>()
    val periodErrorMessage = MutableLiveData<String>()
    val endPeriodErrorMessage = MutableLiveData<String>()

    /** Clears the errors of the fields that now hold text (the typed ones as given); needFocus is for the save's check. */
    fun validate(needFocus: Boolean, school: String? = null, department: String? = null, start: String? = null, end: String? = null) {
        // The level is read from its LiveData; the other checks use the values passed in. A blank
        // value leaves its error as it was.
        if (!educationLevel.value.isNullOrBlank()) educationLevelErrorMessage.value = ""
        if (!school.isNullOrBlank()) schoolErrorMessage.value = ""
        if (!department.isNullOrBlank()) departmentErrorMessage.value = ""
        // The period error clears only when both ends are filled; one filled end keeps it.
        if (!start.isNullOrBlank() && !end.isNullOrBlank()) periodErrorMessage.value = ""
    }

    /** Saves the entry (a new one when it has no id); the callback closes the page on success. */
    fun save(school: String, level: String, department: String, start: String, end: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "saveEducation", "4")
        // The department type and status come from the loaded entry. Before it loads, both are
        // sent as empty strings.
        mapOf("resume_id" to resumeId, "education_id" to educationId, "school" to school, "level" to level,
            "department" to department, "during_start" to start, "during_end" to end,
            "department_type" to educations.value?.departmentType?.value.orEmpty(), "status" to educations.value?.status?.value.orEmpty()).forEach { (k, v) -> builder.addFormDataPart(k, v) }
        // Results arrive on the main thread, where setting LiveData values is allowed. A transport
        // error puts the throwable's message into the school field's error.
        disposables.add(repository.apiClient.service.saveEducation(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { savingState.value = true }
            .doFinally { savingState.value = false }
            .subscribe({ response ->
                val body = response.body() ?: return@subscribe
                // Every reply with a body overwrites all four errors with the server's messages. A
                // reply without a body returns early and keeps the old errors.
                schoolErrorMessage.value = body.messages.school
                educationLevelErrorMessage.value = body.messages.level
                departmentErrorMessage.value = body.messages.department
                periodErrorMessage.value = body.messages.during
                // The page closes only when the server reports success and the callback is still
                // reachable.
                if (body.success) callbackReference?.get()?.onSaved()
            }, { schoolErrorMessage.value = it.message.orEmpty() }))
    }
}
