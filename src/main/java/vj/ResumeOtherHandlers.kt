/*
 * Passes the outcome of reading any section of the "other" condition page to ResumeOtherViewModel.
 * A success handler passes the reply to onLoaded, and an error handler passes the throwable's
 * message to onLoadFailed. When the message is null, "讀取失敗" is used instead. The per-section
 * subclasses add nothing to the two open bases, so every section is handled the same way.
 */
package vj

import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse

/** A section's reply handed to the page's view model, whichever section it is. */
open class OtherLoadHandler(private val viewModel: ResumeOtherViewModel) : (GetResumeOtherResponse) -> Unit {
    /**
     * The reply's result is not checked here; onLoaded sends any reply whose result isn't "Ok" on
     * to onLoadFailed.
     */
    override fun invoke(response: GetResumeOtherResponse) = viewModel.onLoaded(response)
}

/** A section's failed read: the page says why and closes. */
open class OtherLoadErrorHandler(private val viewModel: ResumeOtherViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = viewModel.onLoadFailed(error.message ?: "讀取失敗")
}

class EngagedSuccessHandler(viewModel: ResumeOtherViewModel) : OtherLoadHandler(viewModel)
class EngagedErrorHandler(viewModel: ResumeOtherViewModel) : OtherLoadErrorHandler(viewModel)
class JobDescViewSuccessHandler(viewModel: ResumeOtherViewModel) : OtherLoadHandler(viewModel)
class JobDescViewErrorHandler(viewModel: ResumeOtherViewModel) : OtherLoadErrorHandler(viewModel)
class JobStatusSuccessHandler(viewModel: ResumeOtherViewModel) : OtherLoadHandler(viewModel)
class JobStatusErrorHandler(viewModel: ResumeOtherViewModel) : OtherLoadErrorHandler(viewModel)
class PaySuccessHandler(viewModel: ResumeOtherViewModel) : OtherLoadHandler(viewModel)
class PayErrorHandler(viewModel: ResumeOtherViewModel) : OtherLoadErrorHandler(viewModel)
class VacationSuccessHandler(viewModel: ResumeOtherViewModel) : OtherLoadHandler(viewModel)
class VacationErrorHandler(viewModel: ResumeOtherViewModel) : OtherLoadErrorHandler(viewModel)
