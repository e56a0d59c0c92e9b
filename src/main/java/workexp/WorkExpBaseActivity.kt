package workexp

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse

/**
 * The base of the older resume centre's work experience page: what its rows ask of the page (an
 * option, a period, a picker, a part's own editor, the delete row, the typed company and job names),
 * the other-section rows, and the option a dialog hands back.
 */
abstract class WorkExpBaseActivity : AppCompatActivity() {
    abstract fun showOptionDialog(response: ArrayList<GetWorkExpEditDataResponse.ResumeData>, position: Int, view: TextView)

    abstract fun onOtherItemClick(response: WorkExpEditOtherDataResponse.ResumeData, position: Int, view: TextView)

    abstract fun onOtherItemAction(response: WorkExpEditOtherDataResponse.ResumeData, position: Int, view: TextView)

    abstract fun openItemEditor(editApi: String, position: Int)

    abstract fun openIndustryPicker(response: GetWorkExpEditDataResponse.ResumeData, position: Int, fieldName: String)

    abstract fun deleteWorkExp()

    abstract fun setCompanyName(value: String)

    abstract fun setJobName(value: String)

    abstract fun showPeriodPicker(response: ArrayList<GetWorkExpEditDataResponse.ResumeData>, position: Int, view: TextView)

    abstract fun bindOtherItems(response: ArrayList<WorkExpEditOtherDataResponse.ResumeData>, position: Int, view: TextView)

    /** An option dialog's pick: its text, the dialog's tag and the option's key. */
    abstract fun onPickerResult(text: String, tag: String, value: String)
}
