package cy

import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetStudentCompetitionEditResponse

/**
 * The competition edit page's load of an existing entry, told apart by a case number: 3 the request
 * starts (loading), 4 it failed (its message), 5 the entry arrived (fills the form).
 */
class ViewModelAction(private val viewModel: ResumeStudentCompetitionEditViewModel, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            3 -> viewModel.uiState.value = true
            4 -> {
                Timber.e(value as Throwable)
                viewModel.isError.value = "網路連線異常"
            }
            5 -> (value as Response<GetStudentCompetitionEditResponse>).body()?.let { viewModel.setEditData(it.data) }
        }
    }
}
