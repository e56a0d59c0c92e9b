/*
 * Links the page that edits one resume section to its view model and views. The observers take
 * values such as the save action, the section's rows, errors, messages, loading, a sample
 * description and close or save replies, and move them into the activity's fields and views. The
 * click listeners read those fields and views back to open option dialogs or to build the save
 * request. The rows as read fill the option lists and pass each saved pick through onDialogResult,
 * so the dialogs and the save start from what was read. An "Ok" save reply sets finishLiveData to
 * true; any other reply puts its msg into toastLiveData.
 */
package ki

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import be.ResumeConditionState
import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.SaveOtherData
import tw.com.ixralor.model.data.responseData.GetResumeOtherResponse
import tw.com.ixralor.model.data.responseData.SaveResumeOtherFieldResponse
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.Condition.ResumeOtherEditActivity
import vj.ResumeOtherViewModel

/** A row's options (menu_option: one object, option code to {title, sort}), those in its value ticked. */
fun menuOptions(menuOption: com.google.gson.JsonArray?, value: String): ArrayList<MenuOptionData> {
    // The value is split on commas and each code is trimmed, so a value of "2, 5" ticks the
    // options keyed 2 and 5.
    val picked = value.split(",").map { it.trim() }
    val options = ArrayList<MenuOptionData>()
    // A null menu_option gives an empty list. Each object in the array is read, and each of its
    // entries becomes one option keyed by the entry's name.
    menuOption?.forEach { menu ->
        menu.asJsonObject.entrySet().forEach { (key, option) ->
            val o = option.asJsonObject
            // A missing sort counts as 0 and a missing title as an empty title. isSelect holds
            // when the key is among the picked codes.
            options.add(MenuOptionData(sort = o.get("sort")?.asInt ?: 0, title = o.get("title")?.asString ?: "", isSelect = key in picked, key = key))
        }
    }
    // Options are ordered by ascending sort, so sorts 3, 1, 2 come out as 1, 2, 3. sortBy is
    // stable, so options with equal sorts keep the order they were read in.
    options.sortBy { it.sort }
    return options
}

/** The section's save action: kept as the action and the section it saves. */
class OtherEditStateObserver(private val activity: ResumeOtherEditActivity) : Observer<String> {
    /**
     * The string is handed whole to parseValuePair. SaveOtherClickListener later sends leftValue
     * as the action and rightValue as apiName, and sends nothing while leftValue is empty.
     */
    override fun onChanged(value: String) = activity.parseValuePair(value)
}

/** The section as read: each row's text into its field, and the option lists its dialogs show. */
class OtherEditDataObserver(private val activity: ResumeOtherEditActivity) : Observer<GetResumeOtherResponse.ReData> {
    override fun onChanged(value: GetResumeOtherResponse.ReData) {
        for (row in value.resumeContent.flatMap { it.resumeData }) {
            // Every row gets one group, titled by the row and holding its parsed options, even
            // when its field takes no option list.
            val options = arrayListOf(RadioGroupData(row.title, menuOptions(row.menu_option, row.value)))
            // Fields not named here are skipped. job_content and job_desc both fill the
            // description box, so whichever row comes later wins.
            when (row.fieldName) {
                "job_content", "job_desc" -> text(R.id.inputJobDescription, row.value)
                "min_hope_pay" -> text(R.id.minPayContent, row.value)
                "max_hope_pay" -> text(R.id.maxPayContent, row.value)
                "current_pay" -> text(R.id.monthPayContent, row.value)
                "industry_chooseStr" -> {
                    // The industry box shows the row's text. The text and value are also kept in
                    // ResumeConditionState, and the save falls back to that value when
                    // engagedIndustryValues is empty.
                    text(R.id.editEngagedInIndustry, row.text)
                    ResumeConditionState.hopeIndustryText = row.text
                    ResumeConditionState.hopeIndustryValue = row.value
                }
                "vacation" -> {
                    // The list is cleared and refilled in place, so the list the vacation listener
                    // opens holds the options as read.
                    activity.vacationOptions.apply { clear(); addAll(options) }
                    // The row's text and value go through the same handler under the tag the
                    // vacation dialog is opened with, so the page starts out showing the saved
                    // pick.
                    activity.onDialogResult(row.text, "VacationDialog", row.value)
                }
                "pay_status" -> {
                    // The pay status options are refilled in place, and the saved pick is shown
                    // under the pay dialog's tag.
                    activity.payOptions.apply { clear(); addAll(options) }
                    activity.onDialogResult(row.text, "PayDataDialog", row.value)
                }
                "now_pay" -> {
                    // The now-pay options are refilled in place, and the saved pick is shown under
                    // the NowPayDataDialog tag.
                    activity.nowPayOptions.apply { clear(); addAll(options) }
                    activity.onDialogResult(row.text, "NowPayDataDialog", row.value)
                }
                "job_status" -> {
                    // The job status options are refilled in place, and the saved picks are shown
                    // under the tag the multiple-choice dialog uses.
                    activity.jobStatusOptions.apply { clear(); addAll(options) }
                    activity.onDialogResult(row.text, "JobStatusLayoutDialog", row.value)
                }
            }
        }
    }

    /**
     * Sets a view's text by id. It also fills the EditText boxes, since EditText is a TextView.
     */
    private fun text(id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)
}

class OtherEditErrorObserver(private val activity: ResumeOtherEditActivity) : Observer<String> {
    /**
     * Errors are shown as a toast.
     */
    override fun onChanged(value: String) = activity.showToast(value)
}

class OtherEditToastObserver(private val activity: ResumeOtherEditActivity) : Observer<String> {
    /**
     * Messages are shown as a toast, the same way errors are.
     */
    override fun onChanged(value: String) = activity.showToast(value)
}

class OtherEditLoadingObserver(private val activity: ResumeOtherEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // When progressDialog is null, loading changes have no effect.
        if (value) activity.progressDialog?.show() else activity.progressDialog?.dismiss()
    }
}

/** The sample job description, in place of what is typed. */
class OtherEditResultObserver(private val activity: ResumeOtherEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        // An empty sample leaves the typed text in place.
        if (value.isNotEmpty()) activity.findViewById<EditText>(R.id.inputJobDescription).setText(value)
    }
}

/** A section that can't be read: the page closes as on back. */
class OtherEditCloseObserver(private val activity: ResumeOtherEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value leaves the page open. Only true sets result 303 and closes the page.
        if (value) {
            activity.setResult(303)
            activity.finish()
        }
    }
}

/** The save's reply: kept, the page closes; refused, the server's message shows. */
class OtherEditSaveObserver(private val viewModel: ResumeOtherViewModel, private val activity: ResumeOtherEditActivity) :
    Observer<SaveResumeOtherFieldResponse> {
    override fun onChanged(value: SaveResumeOtherFieldResponse) {
        // Only the literal result "Ok" counts as saved. Any other result shows the reply's msg as
        // a toast.
        if (value.result == "Ok") viewModel.finishLiveData.value = true else viewModel.toastLiveData.value = value.msg
    }
}

/** Saved: the item is ticked on the page below (304, isCheck). */
class OtherEditFinishObserver(private val activity: ResumeOtherEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Only true closes the page. The result code 304 is sent with an isCheck extra of true.
        if (value) {
            activity.setResult(304, Intent().putExtra("isCheck", true))
            activity.finish()
        }
    }
}

/**
 * Builds the save request from what the page holds. The pay boxes are sent as typed, the three
 * single picks come from ResumeConditionState's codes, and job status is sent as the ticked keys.
 */
class SaveOtherClickListener(private val activity: ResumeOtherEditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.hideKeyboard()
        // Nothing is sent until the save action has been parsed into leftValue.
        if (activity.leftValue.isEmpty()) return
        val typed = activity.findViewById<EditText>(R.id.inputJobDescription).text.toString()
        fun input(id: Int) = activity.findViewById<EditText>(id).text.toString()
        // The typed description goes to jobContent when apiName is "3-a" and to
        // jobDescriptionContent when it is "job_desc_view"; any other apiName sends both empty.
        // Job status joins the ticked keys with commas: ticked keys 2 and 5 give "2,5", and none
        // ticked gives an empty string.
        activity.viewModel.save(SaveOtherData(action = activity.leftValue, apiName = activity.rightValue, resumeID = activity.resumeId,
            jobContent = if (activity.apiName == "3-a") typed else "", jobDescriptionContent = if (activity.apiName == "job_desc_view") typed else "",
            vacation = ResumeConditionState.vacationCode, payStatus = ResumeConditionState.payCode, nowPay = ResumeConditionState.nowPayCode,
            minHopePay = input(R.id.minPayContent), maxHopePay = input(R.id.maxPayContent), currentPay = input(R.id.monthPayContent),
            jobStatus = activity.jobStatusOptions.flatMap { it.group }.filter { it.isSelect }.joinToString(",") { it.key },
            industryChooseStr = activity.engagedIndustryValues.ifEmpty { ResumeConditionState.hopeIndustryValue }))
    }
}

class UseJobDescExpClickListener(private val activity: ResumeOtherEditActivity) : View.OnClickListener {
    /**
     * Requests a sample description for the page's jobTypeValue.
     */
    override fun onClick(v: View) = activity.viewModel.loadJobDescExample(activity.jobTypeValue)
}

class JobStatusClickListener(private val activity: ResumeOtherEditActivity) : View.OnClickListener {
    /**
     * Job status allows several picks, shown from the list the read refilled.
     */
    override fun onClick(v: View) = OptionDialogs.multiple(activity, activity.jobStatusOptions, "JobStatusLayoutDialog")
}

class VacationClickListener(private val activity: ResumeOtherEditActivity) : View.OnClickListener {
    /**
     * Vacation allows one pick, under the same tag the read used.
     */
    override fun onClick(v: View) = OptionDialogs.single(activity, activity.vacationOptions, "VacationDialog")
}

class JobPayClickListener(private val activity: ResumeOtherEditActivity) : View.OnClickListener {
    /**
     * Pay status allows one pick, under the same tag the read used.
     */
    override fun onClick(v: View) = OptionDialogs.single(activity, activity.payOptions, "PayDataDialog")
}

/** The description loses the focus: the keyboard goes. */
class JobDescriptionFocusListener(private val activity: ResumeOtherEditActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) activity.hideKeyboard()
    }
}

/** The page's back button: leaves as the back key does (asking first when something was changed). */
class BackClickListener private constructor(private val back: () -> Unit) : View.OnClickListener {
    /**
     * Each constructor captures its page's leaving routine as a function, so one listener serves
     * both screens: confirmExit on this editor and handleBackPress on the conditions editor.
     */
    constructor(activity: ResumeOtherEditActivity) : this(activity::confirmExit)
    constructor(activity: tw.com.ixralor.view.resumeCenter.Page.Condition.ResumeConditionEditActivity) : this(activity::handleBackPress)

    override fun onClick(v: View) = back()
}
