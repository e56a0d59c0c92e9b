/*
 * Lets a job description load report into either ResumeOtherViewModel or ResumeConditionViewModel.
 * Each secondary constructor binds the target's method into the private lambda that invoke calls.
 */
package vj

import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse

/** The job description section's reply, handed to the view model of the page that asked. */
class JobDescSuccessHandler private constructor(private val post: (GetResumeOtherResponse) -> Unit) : (GetResumeOtherResponse) -> Unit {
    constructor(viewModel: ResumeOtherViewModel) : this(viewModel::onLoaded)
    /**
     * The condition page passes its jobDescData and null for the other two arguments.
     */
    constructor(viewModel: ResumeConditionViewModel) : this({ viewModel.onLoaded(it, viewModel.jobDescData, null, null) })

    override fun invoke(response: GetResumeOtherResponse) = post(response)
}

class JobDescErrorHandler private constructor(private val post: (String) -> Unit) : (Throwable) -> Unit {
    constructor(viewModel: ResumeOtherViewModel) : this(viewModel::onLoadFailed)
    constructor(viewModel: ResumeConditionViewModel) : this(viewModel::onLoadFailed)

    /**
     * An error with no message gets the fixed fallback text.
     */
    override fun invoke(error: Throwable) = post(error.message ?: "讀取失敗")
}
