/*
 * Builds one multipart form for the past work page and sends it. Case 0 saves the entry's fields;
 * any other case deletes the entry. The request runs on the IO scheduler and reports to the page's
 * view model on the main thread through ViewModelCallback: code 3 on subscribe, 4 on error, and 6
 * or 7 on success. ErrorCallback with code 0 runs at every end. The subscription joins the view
 * model's disposables, so it is cleared with them.
 */
package xw

import android.view.View
import cy.ActionConsumer
import cy.ErrorCallback
import cy.ViewModelCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.addApiParams
import okhttp3.MultipartBody
import tw.com.ixralor.view.resumeBear.resumeWorkExp.ResumePastWorkActivity

/**
 * The past work page's buttons: 0 saves the entry (resume/savePastWork: job type and years; a new
 * entry has id "0"), 1 deletes it (resume/deletePastWork). The answers go to the view model.
 */
class PastWorkClickListener(private val activity: ResumePastWorkActivity, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Only case 0 gives the save action; every other case value builds a delete request.
        addApiParams(builder, "resume", if (case == 0) "savePastWork" else "deletePastWork", "4")
        builder.addFormDataPart("resume_id", activity.resumeId)
        builder.addFormDataPart("past_work_id", activity.pastWorkId)
        if (case == 0) {
            builder.addFormDataPart("job_type", activity.binding.jobTypeInput.value)
            builder.addFormDataPart("job_years", activity.binding.jobYearsInput.value)
        }
        val service = viewModel.repository.apiClient.service
        val request = if (case == 0) service.saveResumePastWork(builder.build()) else service.deleteResumePastWork(builder.build())
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ActionConsumer(case, ViewModelCallback(viewModel, 3)))
            .doFinally(ErrorCallback(viewModel, 0))
            .subscribeBy(onError = ViewModelCallback(viewModel, 4), onNext = ViewModelCallback(viewModel, if (case == 0) 6 else 7))
            .addTo(viewModel.disposables)
    }
}
