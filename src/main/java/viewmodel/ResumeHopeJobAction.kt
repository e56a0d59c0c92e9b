package viewmodel

import io.reactivex.functions.Action

/** The wanted-job page's load (case 0) or save (case 1) ended: loading off. */
class ResumeHopeJobAction(private val viewModel: ResumeHopeJobViewModel, private val case: Int) : Action {
    override fun run() {
        if (case == 0 || case == 1) viewModel.loading.value = false
    }
}
