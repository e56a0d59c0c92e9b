package cy

import io.reactivex.functions.Action

/** The past work page's request ended (case 0): loading off. */
class ErrorCallback(private val viewModel: PastWorkViewModel, private val case: Int) : Action {
    override fun run() {
        if (case == 0) viewModel.loading.value = false
    }
}
