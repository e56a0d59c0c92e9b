package listadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resumepage.ResumeBaseActivity
import tw.com.ixralor.model.data.responseData.ResumeEducationDataResponse.ResumeData

/**
 * The education page's rows: each its title and value. An input row (edit_type "input") is typed
 * in; a period, department or option row asks its page to pick the value.
 */
class ResumeEducationAdapter(private val activity: ResumeBaseActivity) : RecyclerView.Adapter<ResumeRowHolder>() {
    var items = ArrayList<ResumeData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResumeRowHolder.create(parent)

    override fun onBindViewHolder(holder: ResumeRowHolder, position: Int) {
        val item = items[position]
        if (holder.bindInput(item.title, item.edit_type == "input", item.value) {
            item.value = it
            item.text = it
        }) return
        holder.text.text = item.text.ifEmpty { "請選擇" }
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            when (item.field_name) {
                "during_start", "during_end" -> activity.onDuringFieldClick(items, at, holder.text)
                "department" -> activity.onDepartmentFieldClick(item, at, holder.text)
                else -> activity.bindEducationField(item, at, holder.text)
            }
        }
    }

    override fun getItemCount() = items.size
}
