package common

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData

/**
 * The base of the older work experience's other-section pages: what their rows ask of the page, and
 * the option a dialog hands back (its text, the dialog's tag and the option's key).
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun onItemsSelected(data: ArrayList<ResumeData>, position: Int, btn: TextView)

    abstract fun onItemClick(data: ResumeData, position: Int, btn: TextView)

    abstract fun onItemCheck(data: ResumeData, position: Int, btn: TextView)

    open fun onDialogSelected(dialogDataValue: String, dialogDataID: String, dialogDataContent: String) {
    }
}
