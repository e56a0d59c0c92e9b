/*
 * Builds a FollowData with the given id and the folder id the repository holds for the type, then
 * sends it as a follow or a collect. The call runs on the io scheduler and its reply is handled on
 * the main thread. A success with a body sets collectResult; a message sets toastMessage; a
 * missing body, a failed flag or an error sets apiError. Pending calls are dropped when the view
 * model is cleared.
 */
package lx

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.follow.remote.FollowDataSourceImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tq.CollectRepository
import tw.com.ixralor.model.data.requestParameter.FollowData
import tw.com.ixralor.model.data.responseData.BaseResponse
import yr.FolderType

/** Collects a job (or follows a company) into the folder last chosen for its type. */
class CollectViewModel : ViewModel() {
    val collectResult = MutableLiveData<BaseResponse>()
    val toastMessage = MutableLiveData<String>()
    val apiError = MutableLiveData<Throwable>()
    private val dataSource = FollowDataSourceImpl(null, null, 3)
    private val repository = CollectRepository.instance
    private val disposables = CompositeDisposable()

    fun collect(type: String, id: String) {
        val data = FollowData()
        data.id = id
        // Only a type equal to FolderType.COMPANY.type follows; any other string, unknown ones
        // included, collects a job.
        val request = if (type == FolderType.COMPANY.type) {
            data.folder_id = repository.getCompanyFolderId()
            dataSource.follow(data)
        } else {
            data.folder_id = repository.getJobFolderId()
            dataSource.collect(data)
        }
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (body == null) {
                    apiError.value = IllegalStateException("HTTP ${response.code()}")
                    return@subscribe
                }
                // A failed reply with a message sets both toastMessage and apiError.
                if (!body.message.isNullOrEmpty()) toastMessage.value = body.message
                if (body.success) collectResult.value = body else apiError.value = IllegalStateException(body.message ?: "")
            }, { apiError.value = it }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
