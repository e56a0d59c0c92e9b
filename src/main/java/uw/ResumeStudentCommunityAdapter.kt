/*
 * Shows a resume's club entries as a list. setData replaces the whole backing list and redraws
 * every row. Each bound row fills its four text views from one entry and hands that entry to the
 * listener on a tap. The item type is kept as a public value that the adapter itself never reads.
 */
package uw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cw.ItemListener
import resumetype.ItemType
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseCommunityData

/** The resume's club entries: club, position, school and period per row; a tap goes to [listener]. */
class ResumeStudentCommunityAdapter(val itemType: ItemType, private val listener: ItemListener) :
    RecyclerView.Adapter<ResumeStudentCommunityAdapter.Holder>() {
    private val items = arrayListOf<GetResumeEditIndexResponseCommunityData>()

    /**
     * Copies the given entries into its own list instead of keeping the caller's list, so later
     * changes to that list show only after another setData call.
     */
    fun setData(data: List<GetResumeEditIndexResponseCommunityData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.resume_student_community_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.title.text = item.title
        holder.school.text = item.schoolName
        holder.during.text = item.during
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount() = items.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvCommunityName)
        val title: TextView = itemView.findViewById(R.id.tvCommunityTitle)
        val school: TextView = itemView.findViewById(R.id.tvCommunitySchool)
        val during: TextView = itemView.findViewById(R.id.tvCommunityDuring)
    }
}
