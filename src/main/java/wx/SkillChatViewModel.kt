/*
 * Fetches one post's conversation and sends messages through the same form-then-call chain. Each
 * request runs on the io scheduler and posts to LiveData on the main thread. Subscriptions are
 * collected and dropped when the view model is cleared. Only fetching drives isLoading; sending
 * reports through sendStatus, where an empty string means sent.
 */
package wx

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.SkillMessagesResponse.SkillMessagesData

/**
 * The skill chat room's state: the conversation of one post with one member, and the outcome of
 * sending (sendStatus holds a failure's text).
 */
class SkillChatViewModel(application: Application) : AndroidViewModel(application) {
    val isLoading = MutableLiveData<Boolean>()
    val messages = MutableLiveData<List<SkillMessagesData>>()
    val sendStatus = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    fun fetchMessages(postId: String, receiverId: String) {
        // The chain must emit exactly one item, since singleOrError turns none or several into an
        // error. A missing body, or one that is not logged in, asks the member to log in again. An
        // error without a message sets an empty string.
        accountForm("message", "getSkillMessages", mapOf("post_id" to postId, "receiver_id" to receiverId))
            .flatMap { folderApi.getSkillMessages(it) }
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(
                onError = { errorMessage.value = it.message ?: "" },
                onSuccess = { response ->
                    val body = response.body()
                    if (body == null || !body.isLogin) errorMessage.value = "請重新登入" else messages.value = body.data
                }
            )
            .addTo(disposables)
    }

    /**
     * A missing body counts as a failure, the same as a network error.
     */
    fun say(postId: String, receiverId: String, message: String) {
        accountForm("message", "sendSkillMessage", mapOf("post_id" to postId, "receiver_id" to receiverId, "message" to message))
            .flatMap { folderApi.sendSkillMessage(it) }
            .singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { sendStatus.value = SEND_FAILED },
                onSuccess = { sendStatus.value = if (it.body()?.status == true) "" else SEND_FAILED }
            )
            .addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes every pending request, so no LiveData is set after the screen is gone.
        disposables.clear()
    }

    private companion object {
        const val SEND_FAILED = "訊息傳送失敗"
    }
}
