/*
 * Wires the resume condition edit page. Observers fill each section (work start, current pay,
 * hoped pay, job description) from the rows a read returns, record the loaded values on the
 * activity, and store the option groups for the dialogs. Click listeners open those dialogs
 * through OptionDialogs with the same tags the observers pass to onDialogResult, plus a date
 * picker. SaveClickListener sends every section's fields from the views and ResumeConditionState,
 * and FinishObserver closes the page with a result code and extras chosen by apiName.
 */
package ki

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import be.ResumeConditionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.SaveOtherData
import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse
import tw.com.ixralor.model.data.responseData.SaveResumeOtherFieldResponse
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.Condition.ResumeConditionEditActivity
import java.util.Calendar

/** The rows of a section read, by field name. */
private fun GetResumeOtherResponse.ReData.rows() = resumeContent.flatMap { it.resumeData }.associateBy { it.fieldName }

/**
 * Shorthand that finds a TextView on the page by id and sets its text.
 */
private fun ResumeConditionEditActivity.text(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** The work start as kept: its choice (the expected-date row shown for 預計日期) and the date; the page's baselines. */
class WorkTimeObserver(private val activity: ResumeConditionEditActivity) : Observer<GetResumeOtherResponse.ReData> {
    override fun onChanged(value: GetResumeOtherResponse.ReData) {
        val rows = value.rows()
        // parseRange gets the section's saveApi before the status check, so it runs even when the
        // status row is missing.
        activity.parseRange(activity, value.saveApi)
        // Without a status row, the fields and saved values keep what they had.
        val choice = rows["work_start_status"] ?: return
        // Goes through onDialogResult under the dialog's own tag, so a loaded choice is shown the
        // same way as one picked by hand.
        activity.onDialogResult(choice.text, "WorkTimeDialog", choice.value)
        activity.text(R.id.editMaybeWorkTimeContent, rows["work_start_date"]?.value ?: "")
        // These saved values hold what was loaded; a missing date row becomes an empty string in
        // both the field and the saved value.
        activity.savedWorkTimeBase = choice.value
        activity.savedWorkTime = rows["work_start_date"]?.value ?: ""
    }
}

class NowPayObserver(private val activity: ResumeConditionEditActivity) : Observer<GetResumeOtherResponse.ReData> {
    override fun onChanged(value: GetResumeOtherResponse.ReData) {
        val rows = value.rows()
        activity.parseRange(activity, value.saveApi)
        // Same order as the work start: the range first, then nothing more without a now_pay row.
        val choice = rows["now_pay"] ?: return
        activity.onDialogResult(choice.text, "nowEditJobPayDialog", choice.value)
        activity.text(R.id.nowEditJobPayInput, rows["current_pay"]?.value ?: "")
        activity.savedCurrentPayBase = choice.value
        activity.savedCurrentPay = rows["current_pay"]?.value ?: ""
    }
}

class HopePayObserver(private val activity: ResumeConditionEditActivity) : Observer<GetResumeOtherResponse.ReData> {
    override fun onChanged(value: GetResumeOtherResponse.ReData) {
        val rows = value.rows()
        activity.parseRange(activity, value.saveApi)
        // Both pay bounds fall back to empty text when their row is missing, while savedMinPayHope
        // keeps the status code.
        val choice = rows["pay_status"] ?: return
        activity.onDialogResult(choice.text, "hopeJobPayDialog", choice.value)
        activity.text(R.id.minPayInput, rows["min_hope_pay"]?.value ?: "")
        activity.text(R.id.maxPayInput, rows["max_hope_pay"]?.value ?: "")
        activity.savedMinPayHope = choice.value
        activity.savedMinPay = rows["min_hope_pay"]?.value ?: ""
        activity.savedMaxPay = rows["max_hope_pay"]?.value ?: ""
    }
}

class JobDescObserver(private val activity: ResumeConditionEditActivity) : Observer<GetResumeOtherResponse.ReData> {
    override fun onChanged(value: GetResumeOtherResponse.ReData) {
        activity.parseRange(activity, value.saveApi)
        // No status row is needed here; a missing job_desc row shows and saves an empty
        // description.
        activity.savedJobDescription = value.rows()["job_desc"]?.value ?: ""
        activity.text(R.id.inputJobDescription, activity.savedJobDescription)
    }
}

/** The options of the work start dialog. */
class MenuObserver(private val activity: ResumeConditionEditActivity) : Observer<ArrayList<RadioGroupData>> {
    override fun onChanged(value: ArrayList<RadioGroupData>) {
        // Clearing and refilling keeps the same list object. Until it is filled, the work start
        // dialog gets an empty list and OptionDialogs.single shows nothing.
        activity.workTimeOptions.run { clear(); addAll(value) }
    }
}

/** The options of the current pay dialog. */
class PayOptionsObserver(private val activity: ResumeConditionEditActivity) : Observer<ArrayList<RadioGroupData>> {
    override fun onChanged(value: ArrayList<RadioGroupData>) {
        activity.payOptions.run { clear(); addAll(value) }
    }
}

/** The options of the hoped pay dialog. */
class RadioObserver(private val activity: ResumeConditionEditActivity) : Observer<ArrayList<RadioGroupData>> {
    override fun onChanged(value: ArrayList<RadioGroupData>) {
        activity.radioGroups.run { clear(); addAll(value) }
    }
}

/** A section that could not be read: the page says why and leaves as on back. */
class PaySettingsObserver(private val activity: ResumeConditionEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        // setResult comes before finish, so the opener receives 303.
        activity.showToast(value)
        activity.setResult(303)
        activity.finish()
    }
}

/**
 * The save's reply: refused, the server's message shows; kept, the page closes handing the condition
 * page what it shows (316 work start, 315 current pay, 314 hoped pay; the description reloads, 300).
 */
class FinishObserver(private val activity: ResumeConditionEditActivity) : Observer<SaveResumeOtherFieldResponse> {
    override fun onChanged(value: SaveResumeOtherFieldResponse) {
        // Anything other than exactly "Ok" only shows the message and keeps the page open.
        if (value.result != "Ok") return activity.showToast(value.msg)
        fun input(id: Int) = activity.findViewById<TextView>(id).text.toString()
        val data = Intent()
        // Any other apiName, the description included, returns 300 with an empty intent.
        val code = when (activity.apiName) {
            "work_start" -> {
                val date = input(R.id.editMaybeWorkTimeContent)
                // workTime is the typed date, or the chosen status text when the date is empty: an
                // empty date with the text "soon" gives "soon". workTimeTwo always carries the
                // status text.
                data.putExtra("workTime", date.ifEmpty { ResumeConditionState.workTimeText })
                    .putExtra("workTimeTwo", ResumeConditionState.workTimeText).putExtra("workTimeBack", ResumeConditionState.workTimeId)
                316
            }
            "current_payment_view" -> {
                data.putExtra("nowPayStr", ResumeConditionState.nowPayText).putExtra("nowPay", input(R.id.nowEditJobPayInput))
                315
            }
            "hope_payment" -> {
                data.putExtra("minPay", input(R.id.minPayInput)).putExtra("maxPay", input(R.id.maxPayInput))
                314
            }
            else -> 300
        }
        activity.setResult(code, data)
        activity.finish()
    }
}

/** Sends the shown section through its save action (the reply's save_api: action and section). */
class SaveClickListener(private val activity: ResumeConditionEditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.hideKeyboard(activity)
        // The keyboard is hidden first; with no rangeStart recorded yet, nothing is sent.
        if (activity.rangeStart.isEmpty()) return
        fun input(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Every field of all four sections goes into each save, read from the views and
        // ResumeConditionState, whatever section is shown.
        activity.viewModel.save(SaveOtherData(action = activity.rangeStart, apiName = activity.rangeEnd, resumeID = activity.resumeId,
            workStartStatus = ResumeConditionState.workTimeId, workStartDate = input(R.id.editMaybeWorkTimeContent),
            nowPay = ResumeConditionState.nowPayId, currentPay = input(R.id.nowEditJobPayInput),
            payStatus = ResumeConditionState.hopePayId, minHopePay = input(R.id.minPayInput), maxHopePay = input(R.id.maxPayInput),
            jobDescriptionContent = input(R.id.inputJobDescription)))
    }
}

class WorkTimeClickListener(private val activity: ResumeConditionEditActivity) : View.OnClickListener {
    /**
     * The tag matches WorkTimeObserver's, so hand picks and loaded values take the same
     * onDialogResult path.
     */
    override fun onClick(v: View) = OptionDialogs.single(activity, activity.workTimeOptions, "WorkTimeDialog")
}

class NowPayClickListener(private val activity: ResumeConditionEditActivity) : View.OnClickListener {
    override fun onClick(v: View) = OptionDialogs.single(activity, activity.payOptions, "nowEditJobPayDialog")
}

class HopePayClickListener(private val activity: ResumeConditionEditActivity) : View.OnClickListener {
    override fun onClick(v: View) = OptionDialogs.single(activity, activity.radioGroups, "hopeJobPayDialog")
}

/** The expected date: a date picker, the date shown as yyyy/MM/dd. */
class MaybeWorkTimeClickListener(private val activity: ResumeConditionEditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val today = Calendar.getInstance()
        // The picker always opens on today. Its month is 0-based, so it is shifted by one and
        // padded: month 0 and day 5 show as 01 and 05 after the year.
        DatePickerDialog(activity, { _, year, month, day ->
            activity.text(R.id.editMaybeWorkTimeContent, String.format("%d/%02d/%02d", year, month + 1, day))
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }
}

/** The sample description of the job categories the page was handed, in place of what is typed. */
class JobDescExpClickListener(private val activity: ResumeConditionEditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The request runs on io with its result on the main thread and joins the ViewModel's
        // compositeDisposable. An empty sample leaves the text as it is; an error shows its
        // message, or an empty text.
        activity.viewModel.compositeDisposable.add(activity.viewModel.repository.getJobDescExample(activity.jobTypeValue)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { if (it.isNotEmpty()) activity.text(R.id.inputJobDescription, it) }, onError = { activity.showToast(it.message ?: "") }))
    }
}

class JobDescFocusListener(private val activity: ResumeConditionEditActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Losing focus hides the keyboard; gaining focus does nothing.
        if (!hasFocus) activity.hideKeyboard(activity)
    }
}
