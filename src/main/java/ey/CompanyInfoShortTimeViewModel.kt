/*
 * Loads a short-time employer's company info. getCompanyInfo passes the company id and app version
 * through accountForm, sends the result to folderApi on the io scheduler, and posts the outcome on
 * the main thread to exactly one path. A missing body or a thrown error goes to apiError. A
 * non-empty message goes to both toastMessage and apiError. Anything else goes to companyInfo.
 */
package ey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.requestParameter.GetShortTimeCompanyInfoParameter
import tw.com.ixralor.model.data.responseData.GetShortTimeCompanyInfoData

/** A short-time employer's company page: loads it; a reply with a message is a notice, not the page. */
class CompanyInfoShortTimeViewModel : ViewModel() {
    val companyInfo = MutableLiveData<GetShortTimeCompanyInfoData>()
    val toastMessage = MutableLiveData<String>()
    val apiError = MutableLiveData<Throwable>()
    private val disposables = CompositeDisposable()

    fun getCompanyInfo(parameter: GetShortTimeCompanyInfoParameter) {
        // The subscription is kept in disposables so onCleared can cancel a call still running.
        disposables.add(accountForm("company", "getShortTimeCompanyInfo",
            mapOf("company_id" to parameter.companyId, "app_version" to parameter.appVersion))
            .flatMap { folderApi.getShortTimeCompanyInfo(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                when {
                    body == null -> apiError.value = IllegalStateException("HTTP ${response.code()}")
                    // A non-empty message wins even when the body also carries data.
                    body.message.isNotEmpty() -> {
                        toastMessage.value = body.message
                        apiError.value = IllegalStateException(body.message)
                    }
                    else -> companyInfo.value = body.data
                }
            }, { apiError.value = it }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
