package tw.com.ixralor.ui.resumeResview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import tw.com.ixralor.model.data.responseData.ResumeInfo

/** State of the resume review screen: the loaded resume, the failure, loading. */
class ResumeReviewViewModel : ViewModel() {
    val repository = ResumeReviewRepository()
    val compositeDisposable = CompositeDisposable()
    val isLoading = MutableLiveData<Boolean>()
    val mainResultData = MutableLiveData<ResumeInfo>()
    val mainResultStatusData = MutableLiveData<Throwable>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

/** The review screen's repository: its remote data source. */
class ResumeReviewRepository(val dataSource: ResumeReviewDataSource = ResumeReviewDataSource())

/** The review screen's API on the shared client. */
class ResumeReviewDataSource(val api: ResumeReviewApi = ApiClient.retrofit.create(ResumeReviewApi::class.java))

interface ResumeReviewApi {
    /** module resume, action getResumeInfo: one resume as the company sees it. */
    @POST("index.php")
    fun getResumeInfo(@Body body: RequestBody): Single<ResumeInfo>
}
