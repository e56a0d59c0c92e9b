package viewmodel

import retrofit2.Response
import tw.com.ixralor.model.data.responseData.GetCloseResumeResponse

/** The answer to closing the resume: 0 = the call failed, 1 = the reply (a success or a refusal, with its message). */
class CloseResumeCallback(private val viewModel: CloseResumeViewModel, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            0 -> viewModel.errorEvent.value = (value as Throwable).message.orEmpty()
            1 -> {
                val body = (value as Response<GetCloseResumeResponse>).body()
                val message = body?.messageData?.content.orEmpty()
                if (body?.success == true) viewModel.successEvent.value = message else viewModel.errorEvent.value = message
            }
        }
    }
}
