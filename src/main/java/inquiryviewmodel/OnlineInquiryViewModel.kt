/*
 * Pages through the member's chat groups for the inquiry edit screen and runs mark-read and delete
 * on the selected group ids. Call loadInquiries to set a query, then fetchInquiries for each page.
 * Every request goes through call, which switches threads, drives isLoading and reports only in
 * LiveData. A generation counter keeps answers from an older query out of the new list.
 */
package inquiryviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import okhttp3.MultipartBody
import tw.com.ixralor.model.data.responseData.OnlineInquiry
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem

/**
 * State of the inquiry edit list: the pages loaded so far for one filter and keyword, the group ids
 * selected, and the results of marking read and deleting.
 */
class OnlineInquiryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * AdapterOnlineInquiryAdapter holds this same list object.
     */
    val selectedIds = ArrayList<String>()
    val isLoading = MutableLiveData<Boolean>()
    val loadFailed = MutableLiveData<Boolean>()
    val resultCode = MutableLiveData<Int>()
    val actionResult = MutableLiveData<Boolean>()
    val errorCode = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()
    val needLogin = MutableLiveData<Boolean>()
    val inquiryData = MutableLiveData<OnlineInquiry>()
    val isLastPage = MutableLiveData<Boolean>()
    val readAllResult = MutableLiveData<Boolean>()
    val markAllRequest = MutableLiveData<Boolean>()
    val markSelectedRequest = MutableLiveData<Boolean>()
    val idsToMark = MutableLiveData<List<String>>()
    private val disposables = CompositeDisposable()
    private val loaded = ArrayList<OnlineInquiryItem>()
    private var filterType = ""
    private var keyword = ""
    private var page = 1
    /**
     * It goes up on each new query; a fetch remembers its value and drops its answer if it has
     * changed since.
     */
    private var generation = 0

    /** A new query: the filter and keyword, from the first page, the selection cleared. */
    fun loadInquiries(filterType: String, keyword: String) {
        this.filterType = filterType
        this.keyword = keyword
        page = 1
        // For example, a page fetch starts under generation 1, and then a new search raises the
        // generation to 2. Both the answer and the error of that old fetch are then ignored.
        generation++
        loaded.clear()
        selectedIds.clear()
    }

    /** The query's next page, added to those loaded. */
    fun fetchInquiries() {
        val fields = mapOf("filter_type" to filterType, "keyword" to keyword, "page" to page.toString(), "per_page" to PER_PAGE.toString())
        // The page is read before the request is sent, and it only goes up on success. A failed or
        // logged-out answer therefore leaves the same page to try again.
        val current = generation
        call(accountForm("message", "getMessageGroups", fields).flatMap { folderApi.getOnlineInquiryList(it) }.singleOrError(),
            onError = { if (current == generation) loadFailed.value = true }) { inquiry ->
            if (current != generation) return@call
            if (!inquiry.isLogin) {
                needLogin.value = true
                return@call
            }
            loaded.addAll(inquiry.data)
            page++
            inquiry.data = ArrayList(loaded)
            inquiryData.value = inquiry
            // With total 45 and 20 per page, loaded grows 20, 40, 45, and isLastPage turns true on
            // the third page.
            isLastPage.value = loaded.size >= inquiry.total
        }
    }

    fun markSelectedAsRead() {
        // The selection is copied, so taps made while the call runs do not change what was sent.
        val ids = ArrayList(selectedIds)
        idsToMark.value = ids
        call(request("readGroupMessages", ids).flatMap { folderApi.readGroupMessages(it) }.singleOrError(),
            onError = { markSelectedRequest.value = false }) {
            markSelectedRequest.value = it.success
        }
    }

    fun deleteSelected() {
        val ids = ArrayList(selectedIds)
        call(request("deleteGroups", ids).flatMap { folderApi.deleteGroups(it) }.singleOrError(),
            onError = { errorMessage.value = it.message }) {
            // On success it posts how many groups were deleted; removeInquiry posts 1 for its
            // single group.
            if (it.success) resultCode.value = ids.size else actionResult.value = false
        }
    }

    /** Drops one group (the confirm dialog's id) like deleteSelected does for the selection. */
    fun removeInquiry(id: Int) {
        call(request("deleteGroups", listOf(id.toString())).flatMap { folderApi.deleteGroups(it) }.singleOrError(),
            onError = { errorCode.value = 0 }) {
            if (it.success) resultCode.value = 1 else errorCode.value = 0
        }
    }

    fun reportAdClick(aId: Int) {
        // The request is sent in the background and nothing is observed: errors are dropped and no
        // LiveData changes.
        accountForm("textBanner", "addAidClick", mapOf("ver" to "1", "a_id" to aId.toString()))
            .flatMap { folderApi.addAidClick(it) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {}, onNext = {})
            .addTo(disposables)
    }

    /**
     * The ids are joined with commas, so ["3","7"] is sent as group_ids "3,7".
     */
    private fun request(action: String, ids: List<String>): Observable<MultipartBody> =
        accountForm("message", action, mapOf("group_ids" to ids.joinToString(",")))

    private fun <T> call(single: Single<retrofit2.Response<T>>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
        // Results arrive on the main thread, so LiveData.value is set directly. A response with no
        // body goes to onError, carrying the response message. isLoading is true from subscribe
        // until either ending.
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeBy(onError = onError, onSuccess = { response ->
                val body = response.body()
                if (body == null) onError(IllegalStateException(response.message())) else onSuccess(body)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes of the pending calls, so no callback touches LiveData after the view model is
        // gone.
        disposables.clear()
    }

    companion object {
        const val PER_PAGE = 20
    }
}
