package notificationviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import lx.accountForm
import lx.folderApi
import retrofit2.Response
import tw.com.ixralor.model.data.responseData.GetNotificationContentResponse

/** State of the notification detail screen: the id asked for, the loaded content, loading and error. */
class NotificationDetailViewModel : ViewModel() {
    var notificationId: Int = 0
    val repository = NotificationDetailRepository()
    val compositeDisposable = CompositeDisposable()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val notificationContent = MutableLiveData<GetNotificationContentResponse?>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}

/** The detail screen's repository: its remote data source. */
class NotificationDetailRepository(val dataSource: NotificationDetailDataSource = NotificationDetailDataSource())

/** Remote calls of the notification detail: one notification's content for the stored account. */
class NotificationDetailDataSource {
    fun getNotificationContent(id: String): Single<Response<GetNotificationContentResponse>> =
        accountForm("notificationCenter", "getNotificationContent", mapOf("id" to id))
            .flatMap { folderApi.getNotificationContent(it) }
            .singleOrError()
}
