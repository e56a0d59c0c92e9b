package ki

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import tw.com.ixralor.model.data.responseData.ResumeSingleDataResponse.ResumeData
import tw.com.ixralor.model.data.resumeCanter.MenuOptionData

/**
 * The base of the older resume centre's condition pages: what their option dialogs hand back (one
 * choice with its code, or the ticked options of a list) and the page's message. A page answers
 * those it has; the others do nothing.
 */
abstract class BaseResumeActivity : base.BaseResumeActivity() {
    open fun showToast(message: String) {
    }

    /** One option chosen in the dialog shown under [type]: its text and its code. */
    open fun onDialogResult(value: String, type: String, id: String) {
    }

    /** The options of the dialog shown under [title], each with its tick. */
    open fun onOptionsSelected(title: String, group: ArrayList<MenuOptionData>) {
    }

    /** One option chosen in the radio dialog shown under [title]: its text and its code. */
    open fun onRadioSelected(value: String, title: String, apiName: String) {
    }

    open fun showMessage(message: String) {
    }

    /** The conditions page's rows: an edit page's action, a picker, an option dialog, the disability page. */
    open fun openEditScreen(api: String, itemTextView: TextView) {
    }

    open fun onRadioFieldClick(fieldName: String, list: ArrayList<MenuOptionData>, itemTextView: TextView, fieldIndex: Int) {
    }

    open fun openIndustryPicker(resumeData: ResumeData, fieldIndex: Int, itemTextView: TextView) {
    }

    open fun showFieldDialog(resumeData: ResumeData, itemTextView: TextView, fieldIndex: Int) {
    }

    open fun openEditPage(editApi: String, title: String) {
    }

    open fun setDispatch(isDispatch: String) {
    }

    open fun setJobDesc(string: String) {
    }

    open fun setLayout(layout: ConstraintLayout) {
    }
}
