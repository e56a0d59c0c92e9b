package cy

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import oq.HopeJobRepository
import tw.com.ixralor.model.data.responseData.GetResumeSettingResponseData

/**
 * The resume setting screen's data: the loaded setting (resumeSetting, announced on settingEvent),
 * the results of an update and of a reset to the defaults, and a failed call's message (statusEvent).
 */
class ResumeSettingViewModel : BaseViewModel() {
    val repository = HopeJobRepository()
    var resumeSetting: GetResumeSettingResponseData? = null
    val settingEvent = MutableLiveData<GetResumeSettingResponseData>()
    val updateEvent = MutableLiveData<GetResumeSettingResponseData>()
    val resetEvent = MutableLiveData<GetResumeSettingResponseData>()
    val statusEvent = MutableLiveData<String>()
}
