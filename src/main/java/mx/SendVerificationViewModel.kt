package mx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.remote.MemberRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi

/**
 * Sends a verification to a phone (a text code) or an e-mail address (a letter) for
 * SendVerificationActivity: apiStatus is true while a send is under way, sendSuccess tells a
 * send went out, apiError carries the message of one that didn't.
 */
class SendVerificationViewModel : ViewModel() {
    val sendSuccess = MutableLiveData<Boolean>()
    val apiStatus = MutableLiveData<Boolean>()
    val apiError = MutableLiveData<String>()
    private val memberRepository = MemberRepositoryImpl()
    private val disposables = CompositeDisposable()

    fun sendPhoneCode(mobile: String) {
        memberRepository.sendPhoneVerification(mobile, "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { apiStatus.value = true }
            .doFinally { apiStatus.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.isSend) sendSuccess.value = true else apiError.value = body?.msg ?: ""
            }, { apiError.value = "網路連線異常" })
            .addTo(disposables)
    }

    fun sendMail(email: String) {
        accountForm("resume", "sendEmailVerifyLetter", mapOf("email" to email))
            .flatMap { folderApi.sendVerifyMail(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { apiStatus.value = true }
            .doFinally { apiStatus.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.success) sendSuccess.value = true else apiError.value = body?.messageData?.content ?: ""
            }, { apiError.value = "網路連線異常" })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
