/*
 * Observers and click handlers for the past-job page of the work experience. Loaded rows fill the
 * page and the shared ResumeConditionState, and the pickers read that state. Saving and deleting
 * post straight through the repository and share one helper. That helper closes the page with
 * RESULT_OK on success and otherwise toasts the server's message or a fixed failure text. Save
 * reads the shared state, not the views, so a load or a pick must fill the state before saving.
 */
package ti

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import radiodialog.RadioDialog
import be.ResumeConditionState
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.Condition.SearchIndustryActivity
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.ResumeJobYearEditActivity

/** The past job's rows fill the page (its job category and its years, with the years' options), kept as read. */
class YearListObserver(private val activity: ResumeJobYearEditActivity) : Observer<ArrayList<ResumeData>> {
    override fun onChanged(value: ArrayList<ResumeData>) {
        // Rows with other field names update nothing on screen, but they still reach initialValues
        // below.
        value.forEach {
            when (it.fieldName) {
                "cum_job_name" -> {
                    // The value is the stored key and the text is its label; the picker and save
                    // both read these from ResumeConditionState.
                    ResumeConditionState.cumulativeJobName = it.value
                    ResumeConditionState.jobContent = it.text
                    activity.findViewById<TextView>(R.id.workJobContent).text = it.text
                }
                "cum_job_exp" -> {
                    ResumeConditionState.jobYear = it.text
                    ResumeConditionState.jobExp = it.value
                    activity.findViewById<TextView>(R.id.workJobYearSpinner).text = it.text
                    // The list is cleared before adding, so repeated loads leave one option group,
                    // not several.
                    activity.radioGroupItems.clear()
                    activity.radioGroupItems.add(RadioGroupData(it.title, it.saveCLickArrayList))
                }
            }
            // This is overwritten on every load, so it holds the last loaded value for each field.
            activity.initialValues[it.fieldName] = it.value
        }
    }
}

class YearErrorObserver(private val activity: ResumeJobYearEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}

/** While the past job is read it can't be saved. */
class YearLoadingObserver(private val activity: ResumeJobYearEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The button is disabled while loading is true and enabled again when it is false.
        activity.findViewById<TextView>(R.id.workJobYearItem).isEnabled = !value
    }
}

/** The years' options; the pick comes back to the page as workJobYearDialog. */
class WorkYearLayoutClickListener(private val activity: ResumeJobYearEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The page's option list is passed as it is, so the dialog shows whatever the last load
        // put there.
        RadioDialog(activity.radioGroupItems, activity::onDialogResult).show(activity.supportFragmentManager, "workJobYearDialog")
    }
}

/** The job category picker (its answer is 324). */
class WorkJobClickListener(private val activity: ResumeJobYearEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, SearchIndustryActivity::class.java)
        intent.putExtra("title", activity.getString(R.string.selectJobCategory))
        // The current label and key are passed so the picker can start from the present choice.
        // Request code 323 identifies this picker's reply to the page.
        intent.putExtra("jobTitleList", ResumeConditionState.jobContent)
        intent.putExtra("jobTypeValue", ResumeConditionState.cumulativeJobName)
        activity.startActivityForResult(intent, 323)
    }
}

/** Saves the past job (its category and years); a kept one closes the page with RESULT_OK, a refused one says why. */
class WorkJobYearItemClickListener(private val activity: ResumeJobYearEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        // The key, the label and the years key come from the shared state, not from the views.
        val fields = mapOf(
            "cum_job_name" to ResumeConditionState.cumulativeJobName, "cum_job_name_text" to ResumeConditionState.jobContent,
            "cum_job_exp" to ResumeConditionState.jobExp
        )
        // The call goes straight to the repository, so its reply is handled by send rather than by
        // live data.
        send(activity, viewModel.repository.save(viewModel.saveApi, activity.resumeId, fields))
    }
}

class DeleteJobYearClickListener(private val activity: ResumeJobYearEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        // Delete uses the same repository call, with the delete action and no fields.
        send(activity, viewModel.repository.save(viewModel.delApi, activity.resumeId, emptyMap()))
    }
}

private fun send(activity: ResumeJobYearEditActivity, call: io.reactivex.Single<retrofit2.Response<tw.com.ixralor.model.data.responseData.BaseResponse>>) {
    // The request runs on the IO scheduler and the reply is handled on the main thread. Adding the
    // subscription to compositeDisposable lets the view model drop it.
    activity.viewModel.compositeDisposable.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ reply ->
        val body = reply.body()
        // A null body, which Retrofit gives for an error status, counts as a failure, just like
        // success being false.
        if (body != null && body.success) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            Toast.makeText(activity, body?.message ?: "儲存失敗", Toast.LENGTH_SHORT).show()
        }
    }, { Toast.makeText(activity, "儲存失敗", Toast.LENGTH_SHORT).show() }))
}

class WorkJobYearBackClickListener(private val activity: ResumeJobYearEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Back asks for confirmation instead of leaving the page at once.
        activity.showBackConfirmDialog()
    }
}
