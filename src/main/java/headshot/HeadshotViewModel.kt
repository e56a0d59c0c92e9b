/*
 * Holds the headshot page's LiveData and runs its network calls through RxJava, off the main
 * thread, with results written back on it. handleResumePhotoResultResult unpacks a photo-info
 * response into the url, visibility, preference and style. Delete and upload both raise
 * fullLoadingShow while running and lower it in doFinally. On success they set resumePhotoUrl and
 * headShotVisibility; otherwise they put the server's message in apiErrorEvent, and thrown errors
 * go through handleResumePhotoFailureResult. Subscriptions gather in compositeDisposable, which
 * onCleared clears, and createFactory hands out the activity-scoped instance, so the page and its
 * frames share one model.
 */
package headshot

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.datasource.AccountLocalDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import oq.HopeJobRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.Preference
import tw.com.ixralor.model.data.responseData.ResumePhotoInfoResponse
import java.io.File

/**
 * The headshot page's state: the member's photo url, the frame style and the server's tips, the
 * loading flag; uploads a picked photo (then the page closes with it) and deletes the photo.
 */
class HeadshotViewModel : ViewModel() {
    val repository = HopeJobRepository()
    val compositeDisposable = CompositeDisposable()
    val fullLoadingShow = MutableLiveData<Boolean>()
    val styleSelected = MutableLiveData<Boolean>()
    val headShotStyle = MutableLiveData<String>()
    val headShotVisibility = MutableLiveData<Boolean>()
    val resumePhotoUrl = MutableLiveData<String>()
    val preference = MutableLiveData<Preference>()
    val resultWithPopView = MutableLiveData<Boolean>()
    val apiErrorEvent = MutableLiveData<String>()

    fun handleResumePhotoResultResult(response: Response<ResumePhotoInfoResponse>) {
        // A missing body or missing data becomes a failure carrying the HTTP code. For example, a
        // 500 reply puts "HTTP 500" in apiErrorEvent and leaves every other field unchanged.
        val data = response.body()?.data ?: return handleResumePhotoFailureResult(IllegalStateException("HTTP ${response.code()}"))
        resumePhotoUrl.value = data.photoUrl.orEmpty()
        // The headshot is visible only with a non-empty url. A null url gives an empty
        // resumePhotoUrl and a hidden headshot.
        headShotVisibility.value = !data.photoUrl.isNullOrEmpty()
        preference.value = data.preference
        // Without a preference style, the frame falls back to the normal style's value, "normal".
        headShotStyle.value = data.preference?.style ?: HeadshotStyle.NORMAL.style
    }

    fun handleResumePhotoFailureResult(throwable: Throwable) {
        // A throwable with no message sets an empty string.
        apiErrorEvent.value = throwable.message.orEmpty()
    }

    /** A confirmed delete removes the photo on the server, then hides it. */
    fun setHeadShotVisibility(isVisible: Boolean, action: HeadShotAction) {
        // Any action other than DELETE only sets visibility locally and sends no request.
        if (action != HeadShotAction.DELETE) {
            headShotVisibility.value = isVisible
            return
        }
        accountForm("resume", "deletePhotoBear", emptyMap()).flatMap { repository.apiClient.service.deletePhotoBear(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { fullLoadingShow.value = true }
            .doFinally { fullLoadingShow.value = false }
            .subscribe({ response ->
                if (response.body()?.success == true) {
                    // The url is cleared first, so the frames observing resumePhotoUrl switch to
                    // the empty-frame image.
                    resumePhotoUrl.value = ""
                    headShotVisibility.value = isVisible
                } else {
                    apiErrorEvent.value = response.body()?.messageData?.content.orEmpty()
                }
            }, { handleResumePhotoFailureResult(it) })
            .addTo(compositeDisposable)
    }

    /** Uploads the member's new photo (UploadPhotoBear takes no resume id: the headshot is the member's); on success the page closes with its url. */
    fun uploadResumePhoto(resumeId: String, photo: File) {
        // The stored account supplies the member id, OS type, login key and device id sent with
        // the upload. The upload request starts only after the account has loaded.
        AccountLocalDataSource.Holder.DEFAULT.loadAccount().toObservable().flatMap { account ->
            val file = MultipartBody.Part.createFormData("file", photo.name, photo.asRequestBody("image/jpeg".toMediaTypeOrNull()))
            // The arguments are positional and follow the service's parameter order; the three
            // empty strings fill the slots this call leaves blank.
            repository.apiClient.service.UploadPhotoBear("resume", "uploadPhotoBear", "5", account.mId, account.osType,
                account.loginKey, account.deviceId, "", "", "", file)
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { fullLoadingShow.value = true }
            .doFinally { fullLoadingShow.value = false }
            .subscribe({ response ->
                val body = response.body()
                // The new url and a visible headshot are set before resultWithPopView, so the url
                // is already in place when that flag's observers run.
                if (body?.success == true) {
                    resumePhotoUrl.value = body.data.photoUrl
                    headShotVisibility.value = true
                    resultWithPopView.value = true
                } else {
                    apiErrorEvent.value = body?.messageData?.content.orEmpty()
                }
            }, { handleResumePhotoFailureResult(it) })
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    companion object {
        /**
         * ViewModelProvider on the activity returns the same instance for each call from that
         * activity and creates it on first use.
         */
        fun createFactory(activity: FragmentActivity): HeadshotViewModel = ViewModelProvider(activity)[HeadshotViewModel::class.java]
    }
}
