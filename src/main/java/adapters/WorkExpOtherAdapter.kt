/*
 * Builds each row in code as a full-width TextView rather than from a layout. A filled section's
 * title gets a check-mark prefix. A tap passes the section's view_api and the row's current
 * position to ResumeItemCallback.startEdit.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ResumeItemCallback
import tw.com.ixralor.model.data.responseData.WorkExpEditOtherDataResponse.ResumeData

/** A work experience's other sections: each its title, marked once filled; a tap opens the section. */
class WorkExpOtherAdapter(private val callback: ResumeItemCallback) : RecyclerView.Adapter<WorkExpOtherAdapter.Holder>() {
    var items = ArrayList<ResumeData>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context).apply {
            textSize = 16f
            setPadding(32, 40, 32, 40)
            // MATCH_PARENT width makes the whole row width tappable, not just the text.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = if (item.isCheck) "✓ " + item.title else item.title
        holder.text.setOnClickListener { callback.startEdit(item.view_api, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
