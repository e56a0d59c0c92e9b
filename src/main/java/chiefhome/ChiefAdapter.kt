/*
 * Keeps its own copy of the chief entries and binds one inflated row per entry; setData is the
 * only way to change them and it redraws every row. Each bound row's click hands its entry to the
 * ChiefItemListener, which in case 2 opens that entry's edit page.
 */
package chiefhome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chief.ChiefItemListener
import resumetype.ItemType
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetResumeEditIndexResponseChiefData

/** The resume's student leadership entries: title, school and period per row; a tap goes to [listener]. */
class ChiefAdapter(val itemType: ItemType, private val listener: ChiefItemListener) :
    RecyclerView.Adapter<ChiefAdapter.ChiefHolder>() {
    private val items = arrayListOf<GetResumeEditIndexResponseChiefData>()

    fun setData(data: List<GetResumeEditIndexResponseChiefData>) {
        // Clearing before adding replaces the whole list. The caller's list is copied, so later
        // changes to it show only after setData runs again.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChiefHolder(LayoutInflater.from(parent.context).inflate(R.layout.resume_student_chief_item, parent, false))

    override fun onBindViewHolder(holder: ChiefHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.school.text = item.schoolName
        holder.during.text = item.during
        // The click listener is set on each bind, so a recycled row always reports the entry it
        // shows now.
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount() = items.size

    class ChiefHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvChiefTitle)
        val school: TextView = itemView.findViewById(R.id.tvChiefSchool)
        val during: TextView = itemView.findViewById(R.id.tvChiefDuring)
    }
}
