package ti

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.BaseResponse
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse.ResumeData
import tw.com.ixralor.view.resumeCenter.Page.WorkExp.ResumeJobExpItemEditActivity

/** The part's rows fill the form: the job content, or the pay's amounts and whether it is shown. */
class EditStateObserver(private val activity: ResumeJobExpItemEditActivity) : Observer<ArrayList<ResumeData>> {
    override fun onChanged(value: ArrayList<ResumeData>) {
        value.forEach {
            when (it.fieldName) {
                "job_content" -> activity.findViewById<EditText>(R.id.inputJobContent).setText(it.value)
                "monthly_salary" -> activity.findViewById<EditText>(R.id.inputSumJobPay).setText(it.value)
                "annual_salary" -> activity.findViewById<EditText>(R.id.inputYearSumJobPay).setText(it.value)
                "is_hidden_salary" -> activity.findViewById<Switch>(R.id.showJobPaySwitch).isChecked = it.value != "1"
            }
        }
    }
}

/** The pay's unit (月薪, 時薪 …) as read. */
class PayUnitObserver(private val activity: ResumeJobExpItemEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        ResumeJobExpItemEditActivity.parsePayValue(activity, activity.payAmount + ":" + value)
    }
}

/** The pay type's options are not shown on this page. */
object NoOpObserver : Observer<String> {
    override fun onChanged(value: String) {
    }
}

/** A kept part closes the page (321 the content, 322 the pay) naming the part, so the entry reads it again. */
class SaveResultObserver(private val activity: ResumeJobExpItemEditActivity) : Observer<BaseResponse> {
    override fun onChanged(value: BaseResponse) {
        if (!value.success) {
            ResumeJobExpItemEditActivity.showBlueToast(activity, value.message ?: "儲存失敗")
            return
        }
        val content = activity.title == activity.getString(R.string.editJobContent)
        activity.setResult(if (content) 321 else 322, Intent().putExtra("apiName", activity.workExpCode))
        activity.finish()
    }
}

class ErrorMessageObserver(private val activity: ResumeJobExpItemEditActivity) : Observer<String> {
    override fun onChanged(value: String) {
        ResumeJobExpItemEditActivity.showBlueToast(activity, value)
    }
}

/** While the part is being saved its save button can't be pressed again. */
class LoadingObserver(private val activity: ResumeJobExpItemEditActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.findViewById<TextView>(R.id.saveWorkItem).isEnabled = !value
    }
}

/** The keyboard goes away when the job content loses the focus. */
class InputJobContentFocusListener(private val activity: ResumeJobExpItemEditActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
    }
}

/** The switch tells whether the pay is shown to companies. */
class ShowJobPayCheckListener(private val activity: ResumeJobExpItemEditActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.text = if (isChecked) "公開薪資" else "不公開薪資"
    }
}

/** The job category's sample content is put into the job content. */
class UseJobContentSampleClickListener(private val activity: ResumeJobExpItemEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<EditText>(R.id.inputJobContent).setText(activity.getString(R.string.jobContentSample))
    }
}

/** Saves the part: the job content, or the pay (type, monthly and yearly amounts, hidden or shown). */
class SaveWorkItemClickListener(private val activity: ResumeJobExpItemEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fields = if (activity.title == activity.getString(R.string.editJobContent)) {
            mapOf("job_content" to activity.findViewById<EditText>(R.id.inputJobContent).text.toString())
        } else {
            mapOf(
                "pay_type" to activity.payUnit,
                "monthly_salary" to activity.viewModel.payAmount,
                "annual_salary" to activity.findViewById<EditText>(R.id.inputYearSumJobPay).text.toString(),
                "is_hidden_salary" to if (activity.findViewById<Switch>(R.id.showJobPaySwitch).isChecked) "0" else "1"
            )
        }
        activity.viewModel.save(activity.resumeId, fields)
    }
}

class WorkItemBackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
