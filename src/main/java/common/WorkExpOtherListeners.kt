/*
 * Observers and view listeners that run the work experience other-section add and edit pages by
 * reading and writing the views and fields of the activity each is given. ListObserver receives
 * the section's rows and fills the form. It also copies the scale and management picks into
 * ResumeConditionState, and SaveClickListener later reads those same fields back, so a save sends
 * whatever the last fill or dialog pick left there. The two option lists that ListObserver
 * rebuilds are the lists the management and company-scale dialogs open with. Each dialog's choice
 * comes back through the activity's onDialogSelected. ResultObserver closes the page once a save
 * succeeds.
 */
package common

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import radiodialog.RadioDialog
import be.ResumeConditionState
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.RadioGroupData
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.WorkExpOtherAddActivity
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.WorkExpOtherEditActivity

/** The sections' list shows its rows. */
class ResponseObserver(private val activity: WorkExpOtherAddActivity) : Observer<ArrayList<ResumeData>> {
    /**
     * The incoming list becomes the adapter's items and every row is redrawn at once, so no single
     * row change is animated.
     */
    override fun onChanged(value: ArrayList<ResumeData>) {
        activity.adapter.items = value
        activity.adapter.notifyDataSetChanged()
    }
}

/** The section's rows fill its form: the scale and management picks (with their options), the pay, the job content. */
class ListObserver(private val activity: WorkExpOtherEditActivity) : Observer<ArrayList<ResumeData>> {
    override fun onChanged(value: ArrayList<ResumeData>) {
        // Rows are matched by field name, and a row whose name is none of these is skipped. When
        // two rows share a name, the later one wins because each write overwrites the last.
        value.forEach {
            when (it.fieldName) {
                "company_scale" -> {
                    // The list is cleared before the add, so this branch leaves exactly one group
                    // however many times the rows arrive. The company-scale dialog opens with this
                    // list.
                    activity.companyPeopleList.clear()
                    activity.companyPeopleList.add(RadioGroupData(activity.getString(R.string.companyPeopleTitle), it.saveCLickArrayList))
                    activity.findViewById<TextView>(R.id.companyPeopleText).text = it.text
                    // text is what is shown and value is the key the save sends. SaveClickListener
                    // posts companyPeopleContent, so both must be set here for an untouched pick
                    // to be saved as it was.
                    ResumeConditionState.companyPeopleValue = it.text
                    ResumeConditionState.companyPeopleContent = it.value
                }
                "manage_response" -> {
                    activity.managementList.clear()
                    activity.managementList.add(RadioGroupData(activity.getString(R.string.manageResponseTitle), it.saveCLickArrayList))
                    // Unlike the scale branch, no text view is filled here; ItemObserver sets the
                    // management label.
                    ResumeConditionState.managementValue = it.text
                    ResumeConditionState.managementContent = it.value
                }
                "monthly_salary" -> activity.findViewById<EditText>(R.id.inputSumJobPay).setText(it.value)
                "annual_salary" -> activity.findViewById<EditText>(R.id.inputYearSumJobPay).setText(it.value)
                "is_hidden_salary" -> activity.findViewById<Switch>(R.id.showJobPaySwitch).isChecked = it.value != "1"
                "job_content" -> activity.findViewById<EditText>(R.id.inputJobContent).setText(it.value)
            }
        }
    }
}

/** The management row: shown, with its pick. */
class ItemObserver(private val activity: WorkExpOtherEditActivity) : Observer<ResumeData> {
    override fun onChanged(value: ResumeData) {
        // The row is made visible before its text is set.
        WorkExpOtherEditActivity.setManagementVisibility(activity, View.VISIBLE)
        activity.findViewById<TextView>(R.id.managementText).text = value.text
    }
}

/**
 * Each message posted is shown as a short toast, exactly as given.
 */
class ErrorObserver(private val activity: WorkExpOtherEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}

/** While the section is read or saved its save button can't be pressed. */
class LoadingObserver(private val activity: WorkExpOtherEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Enabled is the inverse of the flag: true disables the button and false enables it again.
        activity.findViewById<Button>(R.id.saveOtherBtn).isEnabled = !value
    }
}

/** An empty section shows its form as it is. */
object EmptyObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}

/** A kept section closes the page (304) with the entry it was kept in, marked as filled; a refused one says why. */
class ResultObserver(private val activity: WorkExpOtherEditActivity) : Observer<JsonObject> {
    override fun onChanged(value: JsonObject) {
        // A missing or non-true success field counts as a failure. The server's message is
        // toasted, or a fixed fallback when there is none, and the page stays open.
        if (value.get("success")?.asBoolean != true) {
            Toast.makeText(activity, value.get("message")?.asString ?: "儲存失敗", Toast.LENGTH_SHORT).show()
            return
        }
        // Result code 304 carries the saved entry's id (empty if the reply has none) and isCheck
        // set to true, so the caller knows which entry is now filled.
        activity.setResult(304, Intent().putExtra("id", value.get("id")?.asString.orEmpty()).putExtra("isCheck", true))
        activity.finish()
    }
}

/** The keyboard goes away when the job content loses the focus. */
class JobContentFocusListener(private val activity: WorkExpOtherEditActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only losing the focus hides the keyboard; gaining it leaves the keyboard alone.
        // hideSoftInputFromWindow needs the view's window token.
        if (!hasFocus) (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
    }
}

/** The switch tells whether the pay is shown to companies. */
class JobPaySwitchListener(private val activity: WorkExpOtherEditActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch's own label follows its state: checked shows the public-pay label and
        // unchecked shows the hidden-pay one.
        buttonView.text = if (isChecked) "公開薪資" else "不公開薪資"
    }
}

class BackClickListener(private val activity: WorkExpOtherEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The back button goes through the activity's handleBackPress rather than closing
        // directly, so the page's own back handling applies.
        activity.handleBackPress()
    }
}

class ManagementClickListener(private val activity: WorkExpOtherEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is built from managementList as ListObserver left it and reports the choice
        // to onDialogSelected. The company-scale dialog uses the same callback under a different
        // tag.
        RadioDialog(activity.managementList, activity::onDialogSelected).show(activity.supportFragmentManager, "managementDialog")
    }
}

class CompanyPeopleClickListener(private val activity: WorkExpOtherEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        RadioDialog(activity.companyPeopleList, activity::onDialogSelected).show(activity.supportFragmentManager, "companyPeopleDialog")
    }
}

/** Saves the section: the scale and management picks, the pay, or the job content. */
class SaveClickListener(private val activity: WorkExpOtherEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // apiName picks which part of the section is saved. A name containing 2-a sends the scale
        // and management keys, one containing 2-c sends the pay fields, and anything else sends
        // only the job content. For example, with 2-c, monthly_salary comes from the view model's
        // sumJobPay rather than its input, and is_hidden_salary is "0" when the switch is on.
        val fields = when {
            activity.apiName.contains("2-a") -> mapOf(
                "company_scale" to ResumeConditionState.companyPeopleContent,
                "manage_response" to ResumeConditionState.managementContent
            )
            activity.apiName.contains("2-c") -> mapOf(
                "monthly_salary" to activity.viewModel.sumJobPay,
                "annual_salary" to activity.findViewById<EditText>(R.id.inputYearSumJobPay).text.toString(),
                "is_hidden_salary" to if (activity.findViewById<Switch>(R.id.showJobPaySwitch).isChecked) "0" else "1"
            )
            else -> mapOf("job_content" to activity.findViewById<EditText>(R.id.inputJobContent).text.toString())
        }
        // Only the chosen part's fields go with resumeId; fields of the other parts are not sent.
        activity.viewModel.save(activity.resumeId, fields)
    }
}

/** The sample content is put into the job content. */
class SampleClickListener(private val activity: WorkExpOtherEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This replaces whatever was typed with the sample text resource rather than appending to
        // it.
        activity.findViewById<EditText>(R.id.inputJobContent).setText(R.string.jobContentSample)
    }
}
