package listener

import android.widget.TextView
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData

/** What an other-item list's rows ask of their page: an item's edit page (its edit action), and a row's delete, change or tap. */
interface OtherWorkItemListener {
    fun onEditRequested(editApi: String, position: Int)

    fun onResumeItemDelete(resume: ResumeData, position: Int, textView: TextView)

    fun onResumeDataChanged(data: ArrayList<ResumeData>, lastApplyPosition: Int, textView: TextView)

    fun onResumeItemClick(resume: ResumeData, position: Int, textView: TextView)
}
