package pi

import android.widget.TextView
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse

/** What an option dialog hands back (the option's text, the dialog's tag, the option's key), and an education row's taps. */
interface RadioGroupListener {
    fun onRadioSelected(text: String, tag: String, value: String)

    fun onEducationItemEdit(item: ResumeEducationDataResponse.ResumeData, id: Int, textView: TextView)

    fun onEducationItemsClicked(items: ArrayList<ResumeEducationDataResponse.ResumeData>, id: Int, textView: TextView)

    fun onEducationItemAction(item: ResumeEducationDataResponse.ResumeData, id: Int, textView: TextView)
}
