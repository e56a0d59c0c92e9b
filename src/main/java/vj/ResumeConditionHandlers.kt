/*
 * Fixed handlers for ResumeConditionViewModel's three condition sections. Each success handler
 * passes the reply to onLoaded with its own data holder, a field name and an options LiveData.
 * Every error handler forwards to onLoadFailed through ConditionLoadErrorHandler.
 */
package vj

import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse

/** A condition row's section read: to its data, the options of its dialog to their group. */
class WorkTimeSuccessHandler(private val viewModel: ResumeConditionViewModel) : (GetResumeOtherResponse) -> Unit {
    /**
     * Work time pairs workTimeData with "work_start_status" and menuData.
     */
    override fun invoke(response: GetResumeOtherResponse) =
        viewModel.onLoaded(response, viewModel.workTimeData, "work_start_status", viewModel.menuData)
}

class NowPaySuccessHandler(private val viewModel: ResumeConditionViewModel) : (GetResumeOtherResponse) -> Unit {
    /**
     * Current pay pairs nowPayData with "now_pay" and payOptionsData.
     */
    override fun invoke(response: GetResumeOtherResponse) =
        viewModel.onLoaded(response, viewModel.nowPayData, "now_pay", viewModel.payOptionsData)
}

class HopePaySuccessHandler(private val viewModel: ResumeConditionViewModel) : (GetResumeOtherResponse) -> Unit {
    /**
     * Desired pay pairs hopePayData with "pay_status" and radioData.
     */
    override fun invoke(response: GetResumeOtherResponse) =
        viewModel.onLoaded(response, viewModel.hopePayData, "pay_status", viewModel.radioData)
}

/** A section that could not be read. */
open class ConditionLoadErrorHandler(private val viewModel: ResumeConditionViewModel) : (Throwable) -> Unit {
    /**
     * An error with no message gets the fixed fallback text.
     */
    override fun invoke(error: Throwable) = viewModel.onLoadFailed(error.message ?: "讀取失敗")
}

/**
 * These three subclasses add nothing. They only give each section an error handler of its own
 * type.
 */
class WorkTimeErrorHandler(viewModel: ResumeConditionViewModel) : ConditionLoadErrorHandler(viewModel)
class NowPayErrorHandler(viewModel: ResumeConditionViewModel) : ConditionLoadErrorHandler(viewModel)
class HopePayErrorHandler(viewModel: ResumeConditionViewModel) : ConditionLoadErrorHandler(viewModel)
