package ti

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData

/**
 * The base of the older work experience's past job page: the option a dialog hands back (its text,
 * the dialog's tag and the option's key) and what its rows ask of the page.
 */
abstract class ResumeSelectActivity : AppCompatActivity() {
    abstract fun onDialogResult(result: String, requestCode: String, resultString: String)

    abstract fun onItemBind(data: ArrayList<ResumeData>, position: Int, textView: TextView)

    abstract fun onItemClick(data: ResumeData, position: Int, textView: TextView)

    abstract fun onItemSelect(data: ResumeData, position: Int, textView: TextView)
}
