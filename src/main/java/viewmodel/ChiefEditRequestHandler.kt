package viewmodel

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.GetStudentChiefEditResponse

/**
 * The edit page's load of an existing chief entry, told apart by a case number: 3 the request
 * starts (loading), 4 it failed (logged, the form stays empty), 5 the entry arrived (fills the form).
 */
class ChiefEditRequestHandler(val viewModel: ResumeStudentChiefEditViewModel, val case: Int) :
    Consumer<Any>, (Any) -> Unit {
    override fun accept(value: Any) = invoke(value)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (case) {
            3 -> viewModel.loading.value = true
            4 -> Timber.e(value as Throwable)
            5 -> (value as Response<GetStudentChiefEditResponse>).body()?.let { viewModel.setEditData(it.data) }
        }
    }
}

/** Case 0: the load ended (success, error or disposal): loading off. */
class ChiefEditRequestAction(val viewModel: ResumeStudentChiefEditViewModel, val case: Int) : Action {
    override fun run() {
        if (case == 0) viewModel.loading.value = false
    }
}
