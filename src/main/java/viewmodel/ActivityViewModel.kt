package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repo.CommonResponse
import repo.MemberRepository
import tw.com.ixralor.model.data.requestParameter.CheckAppVersionData
import java.io.IOException

/**
 * AutoLoginUrl's view model: commonResponseLiveData carries the answer to the auto-login step
 * (a verified token, or a sign-out with no profile), the error holders a sign-out that failed.
 */
class ActivityViewModel : ViewModel() {
    val repository: Any = MemberRepository()
    val compositeDisposable = CompositeDisposable()
    val commonResponseLiveData = MutableLiveData<CommonResponse>()
    val connectionErrorLiveData = MutableLiveData<Throwable>()
    val exceptionErrorLiveData = MutableLiveData<Throwable>()

    /** A member with no auto-login token is signed out here and on the server; then the link opens as a guest's. */
    fun getLogout() {
        val members = (repository as MemberRepository).memberRepository
        members.logout(CheckAppVersionData())
            .flatMap { members.clearAccount() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ commonResponseLiveData.value = CommonResponse(success = true) }, { error ->
                if (error is IOException) connectionErrorLiveData.value = error else exceptionErrorLiveData.value = error
            })
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
