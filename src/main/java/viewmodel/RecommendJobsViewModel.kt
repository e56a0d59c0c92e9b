package viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import lx.folderApi

/**
 * State of the recommended-jobs screen: the job they are recommended for, the list, and the rating bar.
 * Setting the job loads its recommended jobs (jobSearch getRecommendJobs); a rating the user gives is
 * sent with evaluateRecommendJobs.
 */
class RecommendJobsViewModel : ViewModel() {
    var jobId = ""
        set(value) {
            field = value
            loadRecommendJobs()
        }
    val recommendJobList = MutableLiveData<ArrayList<Parcelable>>(ArrayList())
    val ratingNum = MutableLiveData<Float>()
    val fullLoadingShow = MutableLiveData<Boolean>()
    val selectOptList = MutableLiveData<List<String>>()
    val submitEvent = MutableLiveData<Float>()
    val againSubmitEvent = MutableLiveData<Unit>()
    private val disposables = CompositeDisposable()

    private fun loadRecommendJobs() {
        fullLoadingShow.value = true
        disposables.add(accountForm("jobSearch", "getRecommendJobs", mapOf("job_id" to jobId))
            .flatMap { folderApi.getRecommendJobs(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { fullLoadingShow.value = false }
            .subscribe({ response ->
                response.body()?.data?.let { recommendJobList.value = ArrayList<Parcelable>(it) }
            }, {}))
    }

    /** Sends the stars given to the recommendations; submitEvent tells the screen they are kept. */
    fun evaluate(rating: Float) {
        ratingNum.value = rating
        disposables.add(accountForm("jobSearch", "evaluateRecommendJobs", mapOf("job_id" to jobId, "score" to rating.toInt().toString()))
            .flatMap { folderApi.evaluateRecommendJobs(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> if (response.body()?.success == true) submitEvent.value = rating }, {}))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
