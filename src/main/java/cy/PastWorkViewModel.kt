package cy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumePastWorkData

/**
 * One past work of a resume (job type and years): the loaded entry (dataLiveData), the server's
 * message (style, data), an error text, and finishLiveData once a save or delete went through.
 */
class PastWorkViewModel : ViewModel() {
    val repository = HopeJobRepository()
    val disposables = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val dataLiveData = MutableLiveData<ResumePastWorkData>()
    val messageLiveData = MutableLiveData<Pair<String, MessageData>>()
    val errorLiveData = MutableLiveData<String>()
    val finishLiveData = MutableLiveData<Boolean>()

    override fun onCleared() {
        disposables.clear()
    }
}
