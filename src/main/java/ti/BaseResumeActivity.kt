package ti

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import pi.RadioGroupListener
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData

/**
 * The base of the older resume centre's item form pages: what a row asks of its page (an option
 * row's edit, a period row's click, a picker row's action) and the option a dialog hands back.
 */
abstract class BaseResumeActivity : AppCompatActivity(), RadioGroupListener {
    abstract fun onItemEdit(item: ResumeData, id: Int, textView: TextView)

    abstract fun onItemClicked(items: ArrayList<ResumeData>, id: Int, textView: TextView)

    abstract fun onItemAction(item: ResumeData, id: Int, textView: TextView)

    override fun onEducationItemEdit(item: ResumeEducationDataResponse.ResumeData, id: Int, textView: TextView) {}

    override fun onEducationItemsClicked(items: ArrayList<ResumeEducationDataResponse.ResumeData>, id: Int, textView: TextView) {}

    override fun onEducationItemAction(item: ResumeEducationDataResponse.ResumeData, id: Int, textView: TextView) {}
}
