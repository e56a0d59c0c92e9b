package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KProperty
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.model.data.responseData.OnlineInquiryItem
import ve.PreferenceProperty

/**
 * Keyword search of the member's inquiry rooms: the pages found so far for one keyword, the last five
 * keywords (kept in preferences as "a,b,"), and pinning or deleting a room found.
 */
class MessageSearchViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val historyPreference = PreferenceProperty("tw.com.ixralor.PREFERENCE_FILE_KEY", "messageSearchKeywords", "")
    private val history: String by historyPreference
    @JvmField val keywordHistory = ArrayList(history.split(",").filter { it.isNotBlank() })
    @JvmField val searchResults = MutableLiveData<List<OnlineInquiryItem>>()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val errorMessage = MutableLiveData<String>()
    /** The rooms pinned (their group ids). */
    @JvmField val pinned = MutableLiveData<Set<String>>(setOf())
    @JvmField val emptyState = MutableLiveData<Boolean>()
    /** True once every page of the keyword's results is loaded. */
    @JvmField val dataLoaded = MutableLiveData<Boolean>()
    @JvmField val historyUpdated = MutableLiveData<Boolean>()
    @JvmField val resultCount = MutableLiveData<Int>()
    /** True when the member must sign in again: the screen closes. */
    @JvmField val navigation = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()
    private val loaded = ArrayList<OnlineInquiryItem>()
    private var keyword = ""
    private var page = 1
    private var generation = 0

    /** A new search for the keyword, from its first page. */
    fun search(keyword: String) {
        this.keyword = keyword
        generation++
        page = 1
        loaded.clear()
        loadMore()
    }

    /** The keyword's next page, added to the results found. */
    fun loadMore() {
        val fields = mapOf("filter_type" to "", "keyword" to keyword, "page" to page.toString(), "per_page" to "20")
        val requested = page
        val current = generation
        call(accountForm("message", "getMessageGroups", fields).flatMap { folderApi.getOnlineInquiryList(it) }.singleOrError()) { inquiry ->
            if (current != generation || requested != page) return@call
            if (!inquiry.isLogin) {
                navigation.value = true
                return@call
            }
            loaded.addAll(inquiry.data)
            page++
            searchResults.value = ArrayList(loaded)
            resultCount.value = inquiry.total
            emptyState.value = loaded.isEmpty()
            dataLoaded.value = loaded.size >= inquiry.total
        }
    }

    /** Pins the room (or takes its pin off); the pinned set follows the server's answer. */
    fun setPinned(groupId: String, pin: Boolean) {
        val form = accountForm("message", if (pin) "addSticky" else "removeSticky", mapOf("group_id" to groupId))
        call(form.flatMap { if (pin) folderApi.addSticky(it) else folderApi.removeSticky(it) }.singleOrError()) { result ->
            if (!result.success) {
                errorMessage.value = result.messageData.content
                return@call
            }
            pinned.value = if (pin) pinned.value.orEmpty() + groupId else pinned.value.orEmpty() - groupId
            search(keyword)
        }
    }

    /** Deletes the room of the job, then searches again. */
    fun delete(jobId: String) {
        call(accountForm("message", "deleteGroup", mapOf("job_id" to jobId)).flatMap { folderApi.deleteOnlineInquiryGroup(it) }.singleOrError()) { result ->
            if (result.success) search(keyword) else errorMessage.value = result.message
        }
    }

    private fun <T> call(single: Single<retrofit2.Response<T>>, onSuccess: (T) -> Unit) {
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribeBy(onError = { errorMessage.value = "讀取失敗" }, onSuccess = { response ->
                val body = response.body()
                if (body == null) errorMessage.value = response.message() else onSuccess(body)
            })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        @JvmField val delegatedProperties = arrayOf<KProperty<*>>(MessageSearchViewModel::history)
    }
}
