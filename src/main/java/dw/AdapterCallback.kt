/*
 * Keeps its own copy of the education entries given to setDataList and binds each one to a row. A
 * row shows school, department, a combined period and status line, and an optional warning. Each
 * tap hands the bound item to the listener.
 */
package dw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cy.EducationItem
import resumetype.ItemType
import tw.com.ixralor.R
import tw.com.ixralor.view.resumeBear.resumeEducationHome.AdapterInterface

/** The resume's education entries: school, department, period and status per row, the warning when there is one; a tap goes to [listener]. */
class AdapterCallback(val itemType: ItemType, private val listener: AdapterInterface) :
    RecyclerView.Adapter<AdapterCallback.Holder>() {
    private val items = arrayListOf<EducationItem>()

    fun setDataList(data: List<EducationItem>) {
        // Clearing first makes each call a replacement rather than an append, and the whole list
        // is then redrawn.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.resume_education_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.school.text = item.data.school
        holder.department.text = item.data.department
        // Empty parts are dropped before joining, so during "2018-2022" with an empty status shows
        // just "2018-2022"; if both are empty, the text is empty.
        holder.during.text = listOf(item.data.during, item.data.status).filter { it.isNotEmpty() }.joinToString("｜")
        holder.warning.text = item.data.warningText
        // Only hasWarning equal to 1 shows the warning; any other value hides it and takes no
        // space.
        holder.warning.visibility = if (item.hasWarning == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount() = items.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val school: TextView = itemView.findViewById(R.id.tvEducationSchool)
        val department: TextView = itemView.findViewById(R.id.tvEducationDepartment)
        val during: TextView = itemView.findViewById(R.id.tvEducationDuring)
        val warning: TextView = itemView.findViewById(R.id.tvEducationWarning)
    }
}
