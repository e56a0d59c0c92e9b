/*
 * Lists the edit home's sections, one row per entry of sections. Assigning a new list does not
 * notify, so the caller must redraw afterwards, as ActivityViewModelAction does with
 * notifyDataSetChanged.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edithome.EditHomeAdapterListener
import edithome.EditHomeSection
import tw.com.ixralor.R

/** The resume edit home's rows: a part's title and what the resume holds for it; a tap edits the part. */
class ResumeEditHomeAdapter(private val listener: EditHomeAdapterListener) : RecyclerView.Adapter<ResumeEditHomeAdapter.Holder>() {
    var sections: List<EditHomeSection> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.textEditHomeTitle)
        val summary: TextView = view.findViewById(R.id.textEditHomeSummary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.resume_edit_home_item, parent, false))

    override fun getItemCount() = sections.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val section = sections[position]
        holder.title.text = section.title
        holder.summary.text = section.summary
        // Passes the bound section itself rather than a position, so the listener gets that row's
        // section even if the list is replaced later.
        holder.itemView.setOnClickListener { listener.onSectionClicked(section) }
    }
}
