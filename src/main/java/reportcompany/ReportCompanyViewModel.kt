package reportcompany

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lx.accountForm
import repository.ApiRepositoryImpl
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.ReportJobKindsResponse

/** The company report screen's state: the report kinds, loading, and the server's messages. */
class ReportCompanyViewModel(val repository: ApiRepositoryImpl) : ViewModel() {
    val disposables = CompositeDisposable()
    val reportJobKinds = mutableStateListOf<ReportJobKindsResponse.ReportKindsData>()
    val isLoading = mutableStateOf(false)
    /** A refusal (login expired, job gone): the screen shows it and closes. */
    val errorMessage = mutableStateOf("")
    val message = mutableStateOf("")

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setReportJobKinds(response: Response<ReportJobKindsResponse>) {
        reportJobKinds.clear()
        response.body()?.let { reportJobKinds.addAll(it.kinds) }
    }

    /** Sends the report of the job's company for the signed-in member; onDone runs when the answer (or an error) is in. */
    fun submitReport(jobId: String, kindId: Int, content: String, onDone: () -> Unit) {
        val disposable = accountForm("other", "reportJob", mapOf("js_id" to jobId, "kind" to kindId.toString(), "content" to content, "ver" to "2"))
            .flatMapSingle { repository.apiClient.service.reportJob(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onDone() }
            .subscribe({ response ->
                val body = response.body()
                if (body != null && body.success) message.value = body.message
                else errorMessage.value = body?.message ?: response.message()
            }, {
                it.printStackTrace()
                message.value = it.message ?: it.toString()
            })
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
