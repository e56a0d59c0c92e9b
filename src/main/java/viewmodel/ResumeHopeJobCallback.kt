package viewmodel

import io.reactivex.functions.Consumer
import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetJobNameByExperiencesResponse
import tw.com.ixralor.model.data.responseData.GetResumeHopeJobResponse
import tw.com.ixralor.model.data.responseData.MessageData
import tw.com.ixralor.model.data.responseData.SaveResumeHopeJobResponse

/**
 * The wanted-job page's calls, told apart by a case number. Job name from experience: 0 failed, 1 arrived
 * (its first name). Load: 4 starts (loading), 5 failed, 6 arrived. Save: 7 starts, 8 failed, 9 answered
 * (its message style and message; a refusal without one gives the first field message as a toast).
 */
class ResumeHopeJobCallback(private val viewModel: ResumeHopeJobViewModel, private val case: Int) : (Any?) -> Unit, Consumer<Any> {
    override fun accept(value: Any) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            0 -> viewModel.autoJobNameError.value = (value as Throwable).message.orEmpty()
            1 -> viewModel.autoJobName.value = (value as Response<GetJobNameByExperiencesResponse>).body()?.data?.firstOrNull()?.text.orEmpty()
            4, 7 -> viewModel.loading.value = true
            5, 8 -> {
                Timber.e(value as Throwable)
                viewModel.saveHopeJob.value = ResumeHopeJobViewModel.SaveMessage("1", MessageData("網路連線異常"))
            }
            6 -> (value as Response<GetResumeHopeJobResponse>).body()?.let { viewModel.resumeHopeJob.value = it.data }
            9 -> {
                val body = (value as Response<SaveResumeHopeJobResponse>).body() ?: return
                val fieldMessage = with(body.messages) {
                    listOf(jobName, jobType, grade, period, location, vacation, salary, workStartType, industry).firstOrNull { it.isNotEmpty() }
                }
                viewModel.saveHopeJob.value = if (!body.success && fieldMessage != null) {
                    ResumeHopeJobViewModel.SaveMessage("1", MessageData(fieldMessage))
                } else {
                    ResumeHopeJobViewModel.SaveMessage(body.messageStyle, body.messageData)
                }
            }
        }
    }
}
