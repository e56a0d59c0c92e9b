package uh

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listadapter.ResumeRowHolder
import ti.BaseResumeActivity
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData

/**
 * An item form's rows: each its title and value. An input row (edit_type "input") is typed in; a
 * period row asks its page for a month, an option row (edit_type "select") for an option, any
 * other row for its picker.
 */
class ResumeItemsHolder(private val activity: BaseResumeActivity) : RecyclerView.Adapter<ResumeRowHolder>() {
    var content = ArrayList<ResumeData>()

    /** The row at position shows its new value. */
    fun act(position: Int) = notifyItemChanged(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResumeRowHolder.create(parent)

    override fun onBindViewHolder(holder: ResumeRowHolder, position: Int) {
        val item = content[position]
        if (holder.bindInput(item.title, item.editType == "input", item.value) {
            item.value = it
            item.text = it
        }) return
        holder.text.text = item.text.ifEmpty { "請選擇" }
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            when {
                item.fieldName.startsWith("during_") -> activity.onItemClicked(content, at, holder.text)
                item.editType == "select" -> activity.onItemEdit(item, at, holder.text)
                else -> activity.onItemAction(item, at, holder.text)
            }
        }
    }

    override fun getItemCount() = content.size
}
