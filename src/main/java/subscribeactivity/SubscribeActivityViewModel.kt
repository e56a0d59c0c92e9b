package subscribeactivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import subscribe.SubscribeRepositoryImpl
import tw.com.ixralor.model.data.responseData.CheckSubscribeActivityData

/** The subscribe campaign (its dialog texts, image and the list's tip), as checkSubscribeActivity gives it. */
class SubscribeActivityViewModel : ViewModel() {
    @JvmField val repository = SubscribeRepositoryImpl()
    @JvmField val checkSubscribeData = MutableLiveData<CheckSubscribeActivityData>()
    @JvmField val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }
}
