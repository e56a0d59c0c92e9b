/*
 * Shows the resume's competition entries from an internal copy that only setData replaces. It
 * inflates one layout per row and binds four text fields. itemType is exposed but not read here.
 */
package ww

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cw.ViewCallback
import resumetype.ItemType
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCompetitionData

/** The resume's competition entries: name, level, school and date per row; a tap goes to [listener]. */
class ResumeStudentCompetitionAdapter(val itemType: ItemType, private val listener: ViewCallback) :
    RecyclerView.Adapter<ResumeStudentCompetitionAdapter.Holder>() {
    private val items = arrayListOf<GetResumeEditIndexResponseCompetitionData>()

    /**
     * Copies the given list, so later changes to the caller's list do not reach the rows until
     * setData runs again; every row is redrawn.
     */
    fun setData(data: List<GetResumeEditIndexResponseCompetitionData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.resume_student_competition_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.level.text = item.level
        holder.school.text = item.schoolName
        holder.date.text = item.competitionDate
        // The listener gets the bound entry itself, captured at bind time, not its position.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount() = items.size

    /**
     * Looks up the four views once per holder, so binding does not search the layout again.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvCompetitionName)
        val level: TextView = itemView.findViewById(R.id.tvCompetitionLevel)
        val school: TextView = itemView.findViewById(R.id.tvCompetitionSchool)
        val date: TextView = itemView.findViewById(R.id.tvCompetitionDate)
    }
}
