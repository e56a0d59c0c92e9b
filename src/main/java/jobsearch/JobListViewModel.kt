/*
 * Holds a paged job search list. searchData is the single request object that the location,
 * category, sort and filter setters write into, and refresh or loadMore send it to the job
 * repository. A failed load rolls the page back. Results, counts and screen signals go out through
 * MutableLiveData set on the main thread. The same searchData keys the local subscribed flag and
 * is sent when subscribing; ad and collect calls run as separate requests, and all of them join
 * disposables, which onCleared clears.
 */
package jobsearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.follow.remote.FollowDataSourceImpl
import app.jobs.api.JobRepository
import app.jobs.api.JobSearchRepositoryImpl
import appinfo.AppInfoProviderImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import member.UserManager
import repository.MainRepositoryImpl
import rxhandler.RxConsumer
import timber.log.Timber
import tw.com.ixralor.model.data.requestParameter.FollowData
import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData
import tw.com.ixralor.model.data.responseData.AD
import tw.com.ixralor.model.data.responseData.DigitAd
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.model.data.responseData.SubscribeSearchConditionResponse

/**
 * The search result list (JobActivity): the condition it was opened with plus the picks of its
 * tabs and filter screen, the paged jobs, the ad slots, and subscribing the condition.
 */
class JobListViewModel : ViewModel() {
    @JvmField val jobRepository: JobRepository = JobSearchRepositoryImpl(null, null, 3)
    @JvmField val repository = MainRepositoryImpl()
    @JvmField val appInfoProvider = AppInfoProviderImpl()
    @JvmField val userManager = UserManager.instance
    @JvmField val disposables = CompositeDisposable()
    private val followDataSource = FollowDataSourceImpl(null, null, 3)

    /**
     * Renames the property setter for Java to assignSearchData, because its default JVM name and
     * signature would clash with the setSearchData function below.
     */
    @set:JvmName("assignSearchData")
    var searchData = FindJobVacanciesData()
    /**
     * Read from the user manager on each access, so it reflects a sign-in or sign-out that
     * happened after the ViewModel was created.
     */
    val isLogin: Boolean
        get() = userManager.userInfo.isLogin

    val jobVacancies = MutableLiveData<ArrayList<JobVacancy>>(arrayListOf())
    val totalCount = MutableLiveData<Int>()
    val isLoading = MutableLiveData<Boolean>()
    val netError = MutableLiveData<Boolean>()
    val loadMoreFinished = MutableLiveData<Boolean>()
    val refreshFinished = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    /** "login" when a tap needs a signed-in member. */
    val jobListEvent = MutableLiveData<String>()
    val searchDataChanged = MutableLiveData<Boolean>()
    val keyword = MutableLiveData<String>()
    val locationName = MutableLiveData<String>()
    val categoryName = MutableLiveData<String>()
    val filterCount = MutableLiveData<Int>(0)
    val sortType = MutableLiveData<String>()
    val indexTextAds = MutableLiveData<AD>()
    val searchJobBannerAds = MutableLiveData<DigitAd>()
    /** The id of the ad whose click was counted. */
    val adClickEvent = MutableLiveData<Int>()
    val notificationEnabled = MutableLiveData<Boolean>()
    val isSubscribed = MutableLiveData<Boolean>()
    val isConditionSubscribed = MutableLiveData<Boolean>()
    val subscribeSearchCondition = MutableLiveData<SubscribeSearchConditionResponse>()
    val subscribeResult = MutableLiveData<Boolean>()
    val subscribeDialogShown = MutableLiveData<Boolean>(false)

    /**
     * Writes the three location levels and the coordinates. The shown name joins only the
     * non-empty texts with spaces, so ("A", "", "C") gives "A C", and all empty gives an empty
     * name.
     */
    fun setLocationCondition(ba: String, baText: String, bb: String, bbText: String, bc: String, bcArea: String, bcAreaText: String, bcLat: String, bcLng: String) {
        searchData.ba = ba
        searchData.bb = bb
        searchData.bc = bc
        searchData.bcArea = bcArea
        searchData.bcLat = bcLat
        searchData.bcLng = bcLng
        locationName.value = listOf(baText, bbText, bcAreaText).filter { it.isNotEmpty() }.joinToString(" ")
    }

    fun setLocation(location: Pair<String, String>) {
        searchData.aa = location.first
        locationName.value = location.second
    }

    /** A category picked on the list's tab (reload true) or handed over on open. */
    fun setJobCategory(category: Pair<String, String>, reload: Boolean) {
        searchData.ab = category.first
        categoryName.value = category.second
        // Only the tab path reloads; a category handed over on open is stored and waits for a
        // later load.
        if (reload) refresh()
    }

    fun setSortType(type: String) {
        searchData.sort = type
        sortType.value = type
    }

    /**
     * Fields set earlier by the location, category, sort or filter setters are replaced by data's,
     * and no load starts here.
     */
    fun setSearchData(data: FindJobVacanciesData) {
        searchData = data.copy()
        keyword.value = data.ad
        searchDataChanged.value = true
    }

    fun resetFilter() {
        // A fresh FindJobVacanciesData supplies each filter field's default, so only the filter
        // fields are reset; keyword, location, category, sort and page stay. filterCount goes to 0
        // directly, without raising searchDataChanged.
        setFilterData(FindJobVacanciesData())
        filterCount.value = 0
    }

    /** The fields the filter screen sets (see JobFilterNewActivity.updateConfirmButton). */
    fun setFilterData(data: FindJobVacanciesData) {
        // ak_min and ak_max are copied here, but onFilterChanged does not count them.
        searchData.ai = data.ai; searchData.ac = data.ac; searchData.af = data.af; searchData.an = data.an
        searchData.ap = data.ap; searchData.ak = data.ak; searchData.ak_min = data.ak_min; searchData.ak_max = data.ak_max
        searchData.al = data.al; searchData.at = data.at; searchData.`as` = data.`as`; searchData.ag = data.ag
        searchData.ah = data.ah; searchData.ax = data.ax; searchData.ay = data.ay; searchData.ae = data.ae
        searchData.bd = data.bd; searchData.be = data.be; searchData.bf = data.bf; searchData.bg = data.bg
    }

    fun onFilterChanged() {
        // Counts picks as comma-separated entries per field: ai = "1,2", af = "3" and the rest
        // empty give a filterCount of 3.
        val fields = with(searchData) { listOf(ai, ac, af, an, ap, ak, al, at, `as`, ag, ah, ax, ay, ae, bd, be, bf, bg) }
        filterCount.value = fields.sumOf { if (it.isEmpty()) 0 else it.split(",").size }
        searchDataChanged.value = true
    }

    fun resetList() {
        jobVacancies.value = arrayListOf()
    }

    fun showLoading() {
        isLoading.value = true
    }

    fun refresh() {
        resetList()
        // The page is reset to "1" and the list emptied before the request, so the first page
        // starts a fresh list.
        searchData.page = "1"
        loadJobs()
    }

    fun loadMore() {
        // A page that does not parse as a number counts as 1 and becomes "2"; "3" becomes "4". The
        // increment happens before the load, and a failed load undoes it.
        searchData.page = ((searchData.page.toIntOrNull() ?: 1) + 1).toString()
        loadJobs()
    }

    private fun loadJobs() {
        // data and page snapshot this request, so the error handler can tell whether a later
        // refresh, loadMore or setSearchData has moved on since.
        val data = searchData
        val page = data.page
        jobRepository.getJobVacancies(searchData)
            .subscribeOn(Schedulers.io())
            .map(functions.FunctionAdapter(17, JobListAction(this, 8)))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RxConsumer(13, JobListAction(this, 9)))
            .doOnSuccess(RxConsumer(14, JobListAction(this, 10)))
            .doOnError(RxConsumer(15, JobListAction(this, 11)))
            .subscribe({}, {
                // Rolls the page back only while searchData is still the same object at the same
                // page. A failed "3" returns to "2", and a failed "1" stays "1" through
                // coerceAtLeast. Otherwise the rollback is skipped, which keeps a newer request's
                // page intact.
                if (searchData === data && data.page == page) {
                    data.page = ((page.toIntOrNull() ?: 1) - 1).coerceAtLeast(1).toString()
                }
            })
            .addTo(disposables)
    }

    /** Whether the member has subscribed this condition (the list's tip and floating button follow it). */
    fun loadSubscribeCondition() {
        // The key is built from the current searchData, so the flag follows the condition as it
        // stands now; both LiveData get the same value.
        val subscribed = userManager.isSubscribed(conditionKey())
        isConditionSubscribed.value = subscribed
        isSubscribed.value = subscribed
    }

    /** Subscribes the condition (jobSearch subscribeSearchCondition); email is the one typed in, if any. */
    fun subscribe(email: String) {
        // A typed email is stored for next time; an empty one falls back to the stored subscribe
        // email in the request.
        if (email.isNotEmpty()) userManager.setSubscribeEmail(email)
        val fields = mapOf("aa" to searchData.aa, "ab" to searchData.ab, "ad" to searchData.ad, "email" to email.ifEmpty { userManager.getSubscribeEmail() })
        accountForm("jobSearch", "subscribeSearchCondition", fields)
            .flatMap { folderApi.subscribeSearchCondition(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // A missing or unsuccessful body shows the server's message if it is non-empty,
                // otherwise the fixed failure text. The network error path shows the same fixed
                // text.
                if (body == null || !body.success) {
                    errorMessage.value = body?.messageData?.content?.ifEmpty { null } ?: "訂閱失敗"
                } else {
                    // Only on success is the condition marked subscribed locally, under the same
                    // key that loadSubscribeCondition reads, before the LiveData updates.
                    userManager.setSubscribed(conditionKey())
                    subscribeSearchCondition.value = body
                    isSubscribed.value = true
                    isConditionSubscribed.value = true
                    subscribeResult.value = true
                }
            }, { errorMessage.value = "訂閱失敗" })
            .addTo(disposables)
    }

    /**
     * Joins six fields with "|" and keeps empty ones, so positions stay apart: aa = "1", ad = "x"
     * and the rest empty give "1||x|||".
     */
    private fun conditionKey() = with(searchData) { "$aa|$ab|$ad|$ba|$bb|$bc" }

    /** Collects or uncollects a job; without a signed-in member jobListEvent asks for the login. */
    fun toggleCollect(job: JobVacancy) {
        // Without a signed-in member nothing is sent.
        if (!isLogin) {
            jobListEvent.value = "login"
            return
        }
        val request = FollowData(id = job.id.toString())
        val call = if (job.isCollecting) followDataSource.uncollect(request) else followDataSource.collect(request)
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.body()?.success == true) {
                    // The flag flips only after the server agrees, and
                    // app.version2.CheckVersionManager.Holder.instance is told the new state for
                    // this job id.
                    job.isCollecting = !job.isCollecting
                    if (job.isCollecting) app.version2.CheckVersionManager.Holder.instance.collectJob(job.id)
                    else app.version2.CheckVersionManager.Holder.instance.uncollectJob(job.id)
                    // Reassigning the same list re-emits it, so observers redraw the row with the
                    // flipped flag.
                    jobVacancies.value = jobVacancies.value
                } else {
                    // A refused toggle leaves the flag as it was and shows the server's message,
                    // or an empty text when none came.
                    message.value = response.body()?.message ?: ""
                }
            }, { netError.value = true })
            .addTo(disposables)
    }

    fun sendAdImpression(aId: Int) {
        // The call runs on the io scheduler, touches no LiveData and only logs failures, so it
        // needs no main-thread hop.
        repository.otherRepository.countAdImpression(aId)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
            .addTo(disposables)
    }

    /**
     * Unlike the impression, the result is observed on the main thread because it sets
     * adClickEvent; the id is published only once the click was recorded.
     */
    fun sendAdClick(aId: Int) {
        repository.otherRepository.recordAdClick(aId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adClickEvent.value = aId }, { Timber.e(it) })
            .addTo(disposables)
    }

    override fun onCleared() {
        // Clearing disposables cancels pending loads, subscriptions and ad calls, so none of their
        // callbacks sets LiveData after the ViewModel is cleared.
        disposables.clear()
    }
}
