package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.GetCompanyByKeywordsResponseData
import tw.com.ixralor.model.data.responseData.GetHideCompanyListData

/**
 * The hidden-company screens' data: the member's hidden companies (hideSuccess, or hideError's
 * message), the loading flag, and the companies a keyword found (searchSuccess; searchError
 * carries the messages the search screen shows).
 */
class HideCompanyViewModel : ViewModel() {
    val repository = HopeJobRepository()
    val disposables = CompositeDisposable()
    val hideSuccess = MutableLiveData<List<GetHideCompanyListData>>()
    val hideError = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val searchSuccess = MutableLiveData<List<GetCompanyByKeywordsResponseData>>()
    val searchError = MutableLiveData<String>()

    /** Loads the member's hidden companies (resume/getHiddenCompanyList). */
    fun loadData() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "resume", "getHiddenCompanyList", "4")
        disposables.add(repository.apiClient.service.fetchHideCompanyList(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doFinally { loadingState.value = false }
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.isLogin) hideSuccess.value = body.data
                else hideError.value = response.message()
            }, { hideError.value = it.message.orEmpty() }))
    }

    /** Looks companies up by a keyword (company/getCompanyByKeywords). */
    fun search(keyword: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        addApiParams(builder, "company", "getCompanyByKeywords", "4")
        builder.addFormDataPart("keyword", keyword)
        disposables.add(repository.apiClient.service.getCompanyByKeywords(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.isLogin) searchSuccess.value = body.data
                else searchError.value = response.message()
            }, { searchError.value = it.message.orEmpty() }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
