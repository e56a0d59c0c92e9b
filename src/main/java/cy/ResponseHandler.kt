package cy

import retrofit2.Response
import tw.com.ixralor.model.data.responseData.GetResumeSettingResponse

/**
 * The callbacks of the resume screens' requests, told apart by the owner's type and the case:
 * ResumeSettingViewModel 2 = the setting load failed (its message goes to statusEvent),
 * 3 = the setting arrived (kept in resumeSetting and announced on settingEvent).
 */
class ResponseHandler(private val owner: Any, private val case: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (owner) {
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
