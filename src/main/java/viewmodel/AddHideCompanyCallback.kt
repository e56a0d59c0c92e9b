package viewmodel

import retrofit2.Response
import tw.com.ixralor.model.data.responseData.AddHideCompanyResponse

/**
 * The answer to hiding a company: 0 = the call failed, 1 = the reply; either way its message goes
 * to searchError, which the search screen shows.
 */
class AddHideCompanyCallback(private val viewModel: HideCompanyViewModel, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            0 -> viewModel.searchError.value = (value as Throwable).message.orEmpty()
            1 -> viewModel.searchError.value = (value as Response<AddHideCompanyResponse>).body()?.messageData?.content.orEmpty()
        }
    }
}
