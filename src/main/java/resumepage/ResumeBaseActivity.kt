package resumepage

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse.ResumeData

/**
 * The base of the older resume centre's education page: what its rows ask of the page (an option
 * row, a period row, the department row) and the option a dialog hands back.
 */
abstract class ResumeBaseActivity : AppCompatActivity() {
    abstract fun bindEducationField(item: ResumeData, position: Int, textView: TextView)

    abstract fun onDuringFieldClick(menuItem: ArrayList<ResumeData>, position: Int, textView: TextView)

    abstract fun onDepartmentFieldClick(item: ResumeData, position: Int, textView: TextView)

    /** An option dialog's pick: its text, the dialog's tag and the option's key. */
    abstract fun onOptionSelected(title: String, key: String, str: String)
}
