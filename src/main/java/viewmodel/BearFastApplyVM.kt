package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.remote.MemberRepositoryImpl
import device.info.DeviceInfo
import fastapply.PAGES
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import tw.com.ixralor.model.data.requestParameter.LoginData
import tw.com.ixralor.model.data.responseData.ApplyForJob
import tw.com.ixralor.model.data.responseData.CheckIdNumberWhenSignUpMessages
import tw.com.ixralor.model.data.responseData.CheckIdNumberWhenSignUpResult
import tw.com.ixralor.model.data.responseData.CheckMobileData
import tw.com.ixralor.model.data.responseData.Login
import tw.com.ixralor.model.data.responseData.ShortResume

/**
 * The fast apply screen's calls (module fastApply): the mobile's SMS code (mobileResult), the identity
 * number of a new mobile or of a known one on a new device (verifyResult), signing the member in by its
 * id (memberDataResult, saved as the app's account), the short resume (resumeResult) and the application
 * (applyResult). A failed call or an empty reply goes to apiError as text.
 */
class BearFastApplyVM : ViewModel() {
    val apiError = MutableLiveData<String>()
    val mobileResult = MutableLiveData<CheckMobileData>()
    val verifyResult = MutableLiveData<CheckIdNumberWhenSignUpResult>()
    val memberDataResult = MutableLiveData<Login>()
    val resumeResult = MutableLiveData<ShortResume>()
    val applyResult = MutableLiveData<ApplyForJob>()
    private val memberRepository = MemberRepositoryImpl()
    private val disposables = CompositeDisposable()

    private fun <T : Any> call(action: String, fields: Map<String, String>,
                               api: (MultipartBody) -> Observable<Response<T>>, onBody: (T) -> Unit) {
        disposables.add(accountForm("fastApply", action, fields).flatMap(api)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (body == null) apiError.value = "HTTP ${response.code()}" else onBody(body)
            }, { apiError.value = it.message ?: it.toString() }))
    }

    /** Sends the SMS code to the mobile. */
    fun checkMobile(mobile: String) {
        call("checkMobile", mapOf("mobile" to mobile), { folderApi.checkMobile(it) }) { mobileResult.value = it }
    }

    /** ID: a new mobile signs up with the number; ID_EXISTS_NEW_DEVICES: the number must be the account's. */
    fun verifyIdNumber(page: PAGES, mobile: String, idNumber: String) {
        val fields = mapOf("mobile" to mobile, "id_number" to idNumber, "device_id" to DeviceInfo(null, 1).androidId)
        if (page == PAGES.ID_EXISTS_NEW_DEVICES) {
            call("checkIdNumberWhenBinding", fields, { folderApi.checkIdNumberWhenBinding(it) }) {
                verifyResult.value = CheckIdNumberWhenSignUpResult(it.mId, it.message_data, it.message_style,
                    CheckIdNumberWhenSignUpMessages(it.messages.idNumberErrorMsg), it.success, it.status_code, it.message)
            }
        } else {
            call("checkIdNumberWhenSignUp", fields, { folderApi.checkIdNumberWhenSignUp(it) }) { verifyResult.value = it }
        }
    }

    /**
     * Signs in the member whose mobile was verified (by its id, as after the phone verification of a
     * registration) and saves it as the app's account; mobile, identity number and birthday are the
     * ones the steps before took.
     */
    fun requestMemberData(mobile: String, idNumber: String, birthday: String, mId: String) {
        disposables.add(memberRepository.login(LoginData(mId = mId))
            .subscribeOn(Schedulers.io())
            .flatMap { response ->
                val login = response.body() ?: throw IllegalStateException("HTTP ${response.code()}")
                if (!login.isLogin) throw IllegalStateException(login.msg.ifEmpty { "登入失敗" })
                memberRepository.isLoginValid(login).map { login }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ memberDataResult.value = it }, { apiError.value = it.message ?: it.toString() }))
    }

    fun getShortResume() {
        call("getShortResume", emptyMap(), { folderApi.getShortResume(it) }) { resumeResult.value = it }
    }

    /** Applies for the job with the short resume's fields and, if one was picked, its photo (part "photo"). */
    fun applyJob(jobId: String, isShortTimeJob: Boolean, name: String, email: String, mobile: String, photo: ByteArray?) {
        val fields = mapOf("job_id" to jobId, "is_short_time_job" to isShortTimeJob.toString(),
            "name" to name, "email" to email, "mobile" to mobile)
        call("applyJob", fields, { form ->
            val body = if (photo == null) form else MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                form.parts.forEach { addPart(it) }
                addFormDataPart("photo", "photo.jpg", photo.toRequestBody("image/jpeg".toMediaType()))
            }.build()
            folderApi.applyJob(body)
        }) { applyResult.value = it }
    }

    /** Applies for the job with one of the member's resumes. */
    fun applyWithResume(jobId: String, resumeId: String) {
        call("applyJob", mapOf("job_id" to jobId, "resume_id" to resumeId), { folderApi.applyJob(it) }) { applyResult.value = it }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
