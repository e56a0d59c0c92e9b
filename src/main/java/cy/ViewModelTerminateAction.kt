package cy

import io.reactivex.functions.Action

/** Case 0: the competition entry's load ended (success, error or disposal): loading off. */
class ViewModelTerminateAction(private val viewModel: ResumeStudentCompetitionEditViewModel, private val case: Int) : Action {
    override fun run() {
        if (case == 0) viewModel.uiState.value = false
    }
}
