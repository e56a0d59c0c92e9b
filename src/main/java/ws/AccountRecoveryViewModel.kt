package ws

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import vs.AccountRecoveryPage

/** What the member enters to recover the account: the identity number and the ID card's issue date, place and kind. */
class AccountRecoveryData(
    var idNumber: String = "",
    var idcarddate: String = "",
    var idCardLocation: String = "",
    var idCardType: String = ""
)

/** Which request a loading state belongs to: the first status request (the screen's loading view) or the ID card check (a dialog). */
enum class RequestType { BASIC, UPDATE }

class LoadingEvent(val boolean: Boolean, val enum: RequestType)

/** An error message for the error page ("" hides it). */
class ErrorMessage(val string: String)

/**
 * Account recovery: requestPersonList asks the server whether recovery is open (the form) or
 * under maintenance; updatePerson checks the ID card and moves to the result page.
 */
class AccountRecoveryViewModel : ViewModel() {
    val accountRecoveryData = AccountRecoveryData()
    val page = MutableLiveData<AccountRecoveryPage>()
    val loading = MutableLiveData<LoadingEvent>()
    val loadingProgressDialog = MutableLiveData<LoadingEvent>()
    val error = MutableLiveData<ErrorMessage>()
    val updatePersonResultEvent = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    private val disposables = CompositeDisposable()

    fun resetBasicListVisibility() {
        error.value = ErrorMessage("")
    }

    fun requestPersonList() {
        accountForm("members", "getAccountRecoveryStatus", mapOf("id_number" to accountRecoveryData.idNumber))
            .flatMap { folderApi.getAccountRecoveryStatus(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = LoadingEvent(true, RequestType.BASIC) }
            .doFinally { loading.value = LoadingEvent(false, RequestType.BASIC) }
            .subscribe({ response ->
                val body = response.body()
                if (body == null) error.value = ErrorMessage("資料讀取失敗")
                else page.value = if (body.isMaintaining) AccountRecoveryPage.MAINTAIN else AccountRecoveryPage.EDIT
            }, { error.value = ErrorMessage("網路連線異常") })
            .addTo(disposables)
    }

    fun updatePerson() {
        val data = accountRecoveryData
        accountForm("members", "verifyIdCardWhenAccountRecovery", mapOf("id_number" to data.idNumber,
            "id_card_date" to data.idcarddate, "id_card_location" to data.idCardLocation, "id_card_type" to data.idCardType))
            .flatMap { folderApi.verifyIdCardWhenAccountRecovery(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingProgressDialog.value = LoadingEvent(true, RequestType.UPDATE) }
            .doFinally { loadingProgressDialog.value = LoadingEvent(false, RequestType.UPDATE) }
            .subscribe({ response ->
                val body = response.body() ?: run { toastMessage.value = "資料讀取失敗"; return@subscribe }
                val fieldError = listOf(body.messages.idCardDate, body.messages.idCardLocation, body.messages.idCardType).firstOrNull { it.isNotEmpty() }
                when {
                    body.success -> page.value = AccountRecoveryPage.RESULT_SUCCESS
                    body.data.isMaintaining -> page.value = AccountRecoveryPage.MAINTAIN
                    body.data.isFailed -> page.value = AccountRecoveryPage.RESULT_FAILURE_VERIFY_FAILURE
                    fieldError != null -> toastMessage.value = fieldError
                }
            }, { toastMessage.value = "網路連線異常" })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
