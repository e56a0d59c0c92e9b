package adviewmodel

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.inquiry.remote.OnlineInquiryRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.model.data.responseData.ADContent

/**
 * The inquiry screens' text ad: loaded when built; adContent gets the ad to show, adHidden fires
 * when there is none (or it can't be loaded). Also tells whether the app may post notifications.
 */
class AdViewModel(application: Application) : AndroidViewModel(application) {
    val adContent = MutableLiveData<ADContent>()
    val adHidden = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    init {
        OnlineInquiryRepositoryImpl(null, null, null, null, null, 31).getTextAds()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { adHidden.value = true },
                onSuccess = { response ->
                    val ad = response.body()?.takeIf { it.isShow }?.ads?.firstOrNull()
                    if (ad == null) adHidden.value = true else adContent.value = ad
                }
            )
            .addTo(disposables)
    }

    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()

    override fun onCleared() {
        disposables.clear()
    }
}
