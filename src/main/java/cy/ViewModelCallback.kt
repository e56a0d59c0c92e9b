package cy

import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.DeleteResumePastWorkResponse
import tw.com.ixralor.model.data.responseData.GetResumePastWorkResponse
import tw.com.ixralor.model.data.responseData.SaveResumePastWorkResponse

/**
 * The past work page's requests, told apart by a case number: 3 a request starts (loading), 4 it
 * failed, 5 the entry arrived, 6 the save's answer (its message; the field messages when refused),
 * 7 the delete's answer (its message). A save or delete that went through finishes the page.
 */
class ViewModelCallback(private val viewModel: PastWorkViewModel, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            3 -> viewModel.loading.value = true
            4 -> {
                Timber.e(value as Throwable)
                viewModel.errorLiveData.value = "網路連線異常"
            }
            5 -> (value as Response<GetResumePastWorkResponse>).body()?.let { viewModel.dataLiveData.value = it.data }
            6 -> (value as Response<SaveResumePastWorkResponse>).body()?.let {
                viewModel.messageLiveData.value = it.messageStyle to it.messageData
                if (it.success) viewModel.finishLiveData.value = true
                else viewModel.errorLiveData.value = listOf(it.messages.jobType, it.messages.workYear).firstOrNull { m -> m.isNotEmpty() }.orEmpty()
            }
            7 -> (value as Response<DeleteResumePastWorkResponse>).body()?.let {
                viewModel.messageLiveData.value = it.messageStyle to it.messageData
                if (it.success) viewModel.finishLiveData.value = true
            }
        }
    }
}
