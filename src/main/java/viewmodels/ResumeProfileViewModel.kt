/*
 * Turns the profile page's Retrofit replies into LiveData. The caller makes the requests and
 * passes each response to onProfile or onSaved. Both methods use setValue, so they must run on the
 * main thread. In both, a missing body sends the HTTP status message to errorMessage and stops.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import oq.HopeJobRepository
import retrofit2.Response
import tw.com.ixralor.model.data.requestParameter.SaveResumeProfileInfoData
import tw.com.ixralor.model.data.responseData.ProfileInfoData
import tw.com.ixralor.model.data.responseData.ProfileInfoLink
import tw.com.ixralor.model.data.responseData.ResumeProfileInfoResponse
import tw.com.ixralor.model.data.responseData.SaveResumeProfileInfoResponse

/**
 * The resume's profile (resume/getProfileInfoEdit) and its links for ResumeProfileInfoActivity, which sends the
 * requests; a save (resume/saveProfileInfo) ends in saveResult, or in the server's mobile and e-mail messages
 * and its notice.
 */
class ResumeProfileViewModel : ViewModel() {
    val repository = HopeJobRepository()
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val profileData = MutableLiveData<ProfileInfoData>()
    val linkList = MutableLiveData<ArrayList<ProfileInfoLink>>()
    val saveResult = MutableLiveData<Pair<SaveResumeProfileInfoData, Boolean>>()
    val mobileError = MutableLiveData<String>()
    val emailError = MutableLiveData<String>()
    val verifyRequest = MutableLiveData<Pair<String, String>>()
    val mobileVerified = MutableLiveData<Boolean>()

    fun onProfile(response: Response<ResumeProfileInfoResponse>) {
        // The elvis-return posts response.message() and leaves before profileData or linkList are
        // touched.
        val body = response.body() ?: return run { errorMessage.value = response.message() }
        profileData.value = body.data
        linkList.value = body.data.links
    }

    /**
     * data and isPreview are only echoed back in saveResult, so the observer knows what was saved.
     */
    fun onSaved(response: Response<SaveResumeProfileInfoResponse>, data: SaveResumeProfileInfoData, isPreview: Boolean) {
        val body = response.body() ?: return run { errorMessage.value = response.message() }
        if (body.success) {
            saveResult.value = Pair(data, isPreview)
        } else {
            // Both field messages are posted on every refusal, so an empty one replaces an earlier
            // message. The notice uses messageData.content and falls back to message when the
            // content is empty.
            mobileError.value = body.messages.mobile
            emailError.value = body.messages.email
            errorMessage.value = body.messageData.content.ifEmpty { body.message }
        }
    }

    override fun onCleared() {
        // Disposes whatever subscriptions the caller added to disposables.
        disposables.clear()
    }
}
