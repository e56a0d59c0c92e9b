package matchresult

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.GetMatchJobsData
import tw.com.ixralor.model.data.responseData.GetMatchJobsResponse
import tw.com.ixralor.model.data.responseData.JobVacancy

/**
 * One match result: the jobs a match subscription (matchId) found on one date (matchDate; all its
 * jobs when none), through jobSearch/getMatchJobs.
 */
class MatchResultViewModel(application: Application) : AndroidViewModel(application) {
    var matchId: String = ""
    var matchDate: String? = null

    /** The subscription's title. */
    val headerData = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    /** The subscription's condition tags. */
    val matchJobs = MutableLiveData<ArrayList<String>>()
    /** The result's jobs (first page). */
    val detailJobs = MutableLiveData<ArrayList<JobVacancy>>()
    /** The conditions button shows while there are conditions to show. */
    val firstButtonState = MutableLiveData<Boolean>()
    /** The all-jobs button works while the subscription is still set. */
    val secondButtonState = MutableLiveData<Boolean>()
    /** A message for the member (failed load, signed out). */
    val interviewData = MutableLiveData<String>()
    /** The result's date as the date menu names it. */
    val rankingData = MutableLiveData<String>()
    /** True when the result holds no job. */
    val emptyResult = MutableLiveData<Boolean>()
    /** How many jobs the result holds (the page shows the first ones). */
    val reviewCount = MutableLiveData<Int>()

    private val disposables = CompositeDisposable()

    fun fetchMatchResult() {
        val data = GetMatchJobsData(matchId = matchId, matchDate = matchDate ?: "")
        disposables.add(accountForm("jobSearch", "getMatchJobs", mapOf("id" to data.matchId, "match_date" to data.matchDate,
            "page" to data.page, "per_page" to data.perPage, "ver" to "1"))
            .flatMap { folderApi.getMatchJobs(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribe({ response ->
                val body = response.body()
                when {
                    body == null -> interviewData.value = "HTTP ${response.code()}"
                    !body.isLogin -> interviewData.value = getApplication<Application>().getString(R.string.match_result_login)
                    else -> show(body)
                }
            }, { interviewData.value = it.message ?: it.toString() }))
    }

    private fun show(body: GetMatchJobsResponse) {
        // A match that is gone (or not the member's) comes back without lists.
        val tags = body.tags ?: arrayListOf()
        val jobs = body.data ?: arrayListOf()
        headerData.value = body.title ?: ""
        matchJobs.value = tags
        detailJobs.value = jobs
        firstButtonState.value = tags.isNotEmpty()
        secondButtonState.value = !body.settingIsDelete
        rankingData.value = body.matchDateMenu?.firstOrNull { it.value == matchDate }?.text ?: matchDate ?: ""
        reviewCount.value = body.total
        emptyResult.value = jobs.isEmpty()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
