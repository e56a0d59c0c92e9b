/*
 * Loads the edit-home index for resumeId through a multipart form and maps the reply into nine
 * section rows, publishing them with the resume's open state. apiState drives the loading
 * indicator. resumeId must be set before loadResume, because it is read when the form is built.
 * missionComplete is set from outside, by MissionResultCallback.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import edithome.EditHomeSection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseData

/**
 * The resume edit home's data: the resume's parts as rows (sectionItems), the loading flag
 * (apiState), and the results the screen reacts to (open state, an updated or deleted item, the
 * parts' order, the finished update mission).
 */
class ResumeEditHomeViewModel : ViewModel() {
    var resumeId = ""
    val repository = HopeJobRepository()
    val disposables = CompositeDisposable()
    val apiState = MutableLiveData<Boolean>()
    val openResumeState = MutableLiveData<Boolean>()
    val updatingItem = MutableLiveData<Int>()
    val deletedItem = MutableLiveData<Int>()
    val sectionItems = MutableLiveData<List<EditHomeSection>>()
    val priorityState = MutableLiveData<Boolean>()
    val missionComplete = MutableLiveData<Boolean>()

    /** Loads the resume's parts (resume/getResumeEditIndex); a refresh keeps the rows shown meanwhile. */
    fun loadResume(refresh: Boolean) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "getResumeEditIndex", "4")
        builder.addFormDataPart("resume_id", resumeId)
        disposables.add(repository.apiClient.service.getResumeEditIndex(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (!refresh) apiState.value = true }
            .doFinally { apiState.value = false }
            .subscribe({ response ->
                val body = response.body()
                // A body-less reply, or one with isLogin false, leaves the current rows and open
                // state untouched. Errors are swallowed by the empty handler.
                if (body != null && body.isLogin) {
                    openResumeState.value = body.data.isOpen
                    sectionItems.value = sections(body.data)
                }
            }, {}))
    }

    /**
     * Rows come in a fixed order. Two-part summaries keep only non-empty parts joined by "｜", so a
     * name "Amy" with an empty profile gives "Amy". Lists are joined by "、". The work-experience
     * row also carries the first experience's id, or null when there is none.
     */
    private fun sections(data: GetResumeEditIndexResponseData) = listOf(
        EditHomeSection("headshot", "大頭照", data.photoUrl),
        EditHomeSection("profile", "個人資料", listOf(data.name, data.profileInfo).filter { it.isNotEmpty() }.joinToString("｜")),
        EditHomeSection("education", "學歷", data.educations.data.joinToString("、") { it.school }),
        EditHomeSection("hopeJob", "希望工作", listOf(data.hopeJob, data.workStart).filter { it.isNotEmpty() }.joinToString("｜")),
        EditHomeSection("chineseIntro", "中文自傳", data.chineseIntro),
        EditHomeSection("englishIntro", "英文自傳", data.englishIntro),
        EditHomeSection("attachment", "附件", data.attachments.joinToString("、") { it.title }),
        EditHomeSection("workExp", "工作經驗", data.experiences.data.joinToString("、") { it.company }, data.experiences.data.firstOrNull()?.id?.toString()),
        EditHomeSection("bonus", "加分項目", ""),
    )

    override fun onCleared() {
        disposables.clear()
    }
}
