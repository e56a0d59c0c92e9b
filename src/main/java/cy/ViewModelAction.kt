package cy

import io.reactivex.functions.Action
import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetStudentCompetitionEditResponse

/**
 * The edit pages' load of an existing entry, told apart by the view model and a case number.
 * Competition: 3 the request starts (loading), 4 it failed (its message), 5 the entry arrived (fills
 * the form). Club (community): 0 the load ended (loading off).
 */
class ViewModelAction(private val owner: Any, private val case: Int) : (Any?) -> Unit, Action {
    override fun run() {
        if (owner is ResumeStudentCommunityEditViewModel && case == 0) owner.loadingBase.value = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val viewModel = owner as? ResumeStudentCompetitionEditViewModel ?: return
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
