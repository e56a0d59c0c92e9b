package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import oq.HopeJobRepository
import tw.com.ixralor.model.data.requestParameter.CloseResumeData

/**
 * The close-resume survey's data: the answers its steps fill in (data, and the picked company's
 * name the main step shows), and the outcome of sending them (successEvent or errorEvent, each
 * with the message to show).
 */
class CloseResumeViewModel : ViewModel() {
    val repository = HopeJobRepository()
    val disposables = CompositeDisposable()
    val data = CloseResumeData()
    var companyName = ""
    val successEvent = MutableLiveData<String>()
    val errorEvent = MutableLiveData<String>()

    override fun onCleared() {
        disposables.clear()
    }
}
