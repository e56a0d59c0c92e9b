package viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the recommended-jobs screen: the job they are recommended for, the list, and the rating bar. */
class RecommendJobsViewModel : ViewModel() {
    var jobId = ""
    val recommendJobList = MutableLiveData<ArrayList<Parcelable>>(ArrayList())
    val ratingNum = MutableLiveData<Float>()
    val fullLoadingShow = MutableLiveData<Boolean>()
    val selectOptList = MutableLiveData<List<String>>()
    val submitEvent = MutableLiveData<Float>()
    val againSubmitEvent = MutableLiveData<Unit>()
}
