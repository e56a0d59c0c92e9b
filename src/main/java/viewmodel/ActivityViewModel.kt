package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import filter.FilterState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import repo.CommonResponse
import repo.MemberRepository
import tw.com.ixralor.model.data.requestParameter.CheckAppVersionData
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import java.io.IOException

/**
 * AutoLoginUrl's view model: commonResponseLiveData carries the answer to the auto-login step
 * (a verified token, or a sign-out with no profile), the error holders a sign-out that failed.
 * The job filter screen keeps the condition it edits here while it is open (in filter.FilterState
 * until the list has the result); leaving with back drops the picks.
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

    var condition: FindJobVacanciesData?
        get() = FilterState.picks as FindJobVacanciesData?
        set(value) {
            FilterState.picks = value
        }

    fun unSelectAllButton() {
        FilterState.clear()
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
