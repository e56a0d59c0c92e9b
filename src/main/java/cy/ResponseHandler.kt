package cy

import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetResumeSettingResponse
import tw.com.ixralor.model.data.responseData.GetStudentCommunityEditResponse

/**
 * The callbacks of the resume screens' requests, told apart by the owner's type and the case:
 * ResumeSettingViewModel 2 = the setting load failed (its message goes to statusEvent),
 * 3 = the setting arrived (kept in resumeSetting and announced on settingEvent);
 * ResumeStudentCommunityEditViewModel 3 = the entry's load starts (loading), 4 = it failed (logged,
 * its message shown), 5 = the entry arrived (fills the form).
 */
class ResponseHandler(private val owner: Any, private val case: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (owner) {
            is ResumeStudentCommunityEditViewModel -> when (case) {
                3 -> owner.loadingBase.value = true
                4 -> {
                    Timber.e(value as Throwable)
                    owner.showMessage.value = "網路連線異常"
                }
                5 -> (value as Response<GetStudentCommunityEditResponse>).body()?.let { owner.setEditData(it.data) }
            }
            is ResumeSettingViewModel -> when (case) {
                2 -> {
                    owner.loading.value = false
                    owner.statusEvent.value = (value as Throwable).message.orEmpty()
                }
                3 -> {
                    owner.loading.value = false
                    (value as Response<GetResumeSettingResponse>).body()?.let {
                        owner.resumeSetting = it.data
                        owner.settingEvent.value = it.data
                    }
                }
            }
        }
    }
}
