/*
 * Callbacks that ResumeConditionViewModel passes to its Rx chains for the conditions page. Each
 * subscribe consumer turns the shared loading flag on, and each finally action turns it off. The
 * success handlers write the reply into resumeData or singleFieldResult, and the error handlers
 * write a "Fail" reply built from the throwable's message into the same field. Each handler
 * touches only the view model it was built with, so the page sees every outcome through those
 * LiveData fields.
 */
package vj

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse

/** The conditions page's reads: while one runs, its rows as read (or why not), and a row read again. */
class ResumeEditSubscribeConsumer(private val viewModel: ResumeConditionViewModel) : Consumer<Disposable> {
    /**
     * postValue works from whichever thread subscribes, and the true reaches observers later on
     * the main thread.
     */
    override fun accept(t: Disposable) = viewModel.loading.postValue(true)
}

class ResumeEditFinallyAction(private val viewModel: ResumeConditionViewModel) : Action {
    /**
     * doFinally runs after success, error or disposal, so the flag also clears when onCleared
     * cancels the call.
     */
    override fun run() = viewModel.loading.postValue(false)
}

class ResumeEditSuccessHandler(private val viewModel: ResumeConditionViewModel) : (ResumeSingleDataResponse) -> Unit {
    override fun invoke(response: ResumeSingleDataResponse) {
        // setValue needs the main thread, and loadResumeCondition's chain reaches this point after
        // observeOn(AndroidSchedulers.mainThread()).
        viewModel.resumeData.value = response
    }
}

class ResumeEditErrorHandler(private val viewModel: ResumeConditionViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Errors become a reply with result "Fail" and the throwable's message, or "" when it has
        // none, so observers handle network and server failures through one path.
        viewModel.resumeData.value = ResumeSingleDataResponse(result = "Fail", msg = error.message ?: "")
    }
}

class ResumeReloadSubscribeConsumer(private val viewModel: ResumeConditionViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) = viewModel.loading.postValue(true)
}

class ResumeReloadFinallyAction(private val viewModel: ResumeConditionViewModel) : Action {
    override fun run() = viewModel.loading.postValue(false)
}

class ResumeReloadSuccessHandler(private val viewModel: ResumeConditionViewModel) : (ResumeSingleDataResponse) -> Unit {
    override fun invoke(response: ResumeSingleDataResponse) {
        viewModel.resumeData.value = response
    }
}

class ResumeReloadErrorHandler(private val viewModel: ResumeConditionViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.resumeData.value = ResumeSingleDataResponse(result = "Fail", msg = error.message ?: "")
    }
}

class SingleFieldSuccessHandler(private val viewModel: ResumeConditionViewModel) : (ResumeSingleDataResponse) -> Unit {
    override fun invoke(response: ResumeSingleDataResponse) {
        viewModel.singleFieldResult.value = response
    }
}

class SingleFieldErrorHandler(private val viewModel: ResumeConditionViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.singleFieldResult.value = ResumeSingleDataResponse(result = "Fail", msg = error.message ?: "")
    }
}
