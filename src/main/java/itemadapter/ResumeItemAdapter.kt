/*
 * Binds each work experience field as a title with either a text input or a tappable value. Edits
 * are written back into the ResumeData items, and a tap is handed to a method of
 * WorkExpBaseActivity chosen by edit_type.
 */
package itemadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listadapter.ResumeRowHolder
import tw.com.ixralor.model.data.responseData.GetWorkExpEditDataResponse.ResumeData
import workexp.WorkExpBaseActivity

/**
 * The work experience page's rows: each its title and value. An input row (edit_type "input") is
 * typed in; an option, period, picker, part ("edit") or delete row asks its page.
 */
class ResumeItemAdapter(private val activity: WorkExpBaseActivity) : RecyclerView.Adapter<ResumeRowHolder>() {
    var items = ArrayList<ResumeData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResumeRowHolder.create(parent)

    override fun onBindViewHolder(holder: ResumeRowHolder, position: Int) {
        val item = items[position]
        // Holders are reused, so the delete action a holder got for an earlier row is cleared
        // first.
        holder.title.setOnClickListener(null)
        // When bindInput returns true, the rest of the binding is skipped. The callback stores the
        // typed text as both value and text.
        if (holder.bindInput(item.title, item.editType == "input", item.value) {
            item.value = it
            item.text = it
            // The company and job name are also pushed to the page as they are typed.
            when (item.fieldName) {
                "company_name" -> activity.setCompanyName(item.value)
                "job_name" -> activity.setJobName(item.value)
            }
        }) return
        // An empty value shows the choose prompt, except on a delete row, which stays blank.
        holder.text.text = item.text.ifEmpty { if (item.editType == "delete") "" else "請選擇" }
        holder.text.setOnClickListener {
            // The position is read at tap time, so it is still right after rows have moved.
            val at = holder.bindingAdapterPosition
            when (item.editType) {
                "date" -> activity.showPeriodPicker(items, at, holder.text)
                "search" -> activity.openIndustryPicker(item, at, item.fieldName)
                "edit" -> activity.openItemEditor(item.viewApi, at)
                "delete" -> activity.deleteWorkExp()
                else -> activity.showOptionDialog(items, at, holder.text)
            }
        }
        // On a delete row, the title deletes as well as the value.
        if (item.editType == "delete") holder.title.setOnClickListener { activity.deleteWorkExp() }
    }

    override fun getItemCount() = items.size
}
