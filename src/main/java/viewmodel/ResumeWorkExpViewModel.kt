package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.ResumeWorkExpData

/**
 * The work-experience form's state: the screen runs the requests (resume/getExperienceEdit,
 * saveExperience) through repository and fills these: the loading flags (isEdit on start,
 * progressStop when done), the loaded experience, the answer's message (style, data), the
 * warning marks and a scroll target (index, item height).
 */
class ResumeWorkExpViewModel : ViewModel() {
    val repository = HopeJobRepository()
    val compositeDisposable = CompositeDisposable()
    val isEdit = MutableLiveData<Boolean>()
    val progressStop = MutableLiveData<Boolean>()
    val setWarningVisible = MutableLiveData<Boolean>()
    val toast = MutableLiveData<Pair<String, MessageData>>()
    val loadInitData = MutableLiveData<ResumeWorkExpData>()
    val setScrollPosition = MutableLiveData<Pair<Int, Int>>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
