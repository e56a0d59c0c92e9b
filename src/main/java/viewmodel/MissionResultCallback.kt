package viewmodel

import retrofit2.Response
import tw.com.ixralor.model.data.responseData.FinishUpdateResumeMissionResponse

/** The answer to finishing the update-resume mission: 0 = the call failed (nothing shown), 1 = the reply (a signed-in reply completes it). */
class MissionResultCallback(private val viewModel: ResumeEditHomeViewModel, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (case == 1 && (value as Response<FinishUpdateResumeMissionResponse>).body()?.isLogin == true) {
            viewModel.missionComplete.value = true
        }
    }
}
