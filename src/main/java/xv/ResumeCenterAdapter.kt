/*
 * Binds the resumes list to resume_center_item cards and routes a card tap to the activity's
 * openResumeEdit, with the resume id as text. Callers replace resumes and must notify the adapter
 * themselves, because the plain property does not.
 */
package xv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.ResumeData
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumeCenterActivity

/** The resume centre's grid: one card per resume (name, default mark, last update); a tap opens its editor. */
class ResumeCenterAdapter : RecyclerView.Adapter<ResumeCenterAdapter.Holder>() {
    var resumes: List<ResumeData> = emptyList()
    /**
     * Nullable: with no listener set, taps do nothing.
     */
    var listener: ResumeCenterActivity? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textResumeCenterName)
        val default: TextView = view.findViewById(R.id.textResumeCenterDefault)
        val date: TextView = view.findViewById(R.id.textResumeCenterDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.resume_center_item, parent, false))

    override fun getItemCount() = resumes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val resume = resumes[position]
        holder.name.text = resume.name
        // GONE rather than INVISIBLE, so cards that are not the default leave no gap for the mark.
        holder.default.visibility = if (resume.isDefault) View.VISIBLE else View.GONE
        holder.date.text = resume.updateDate
        // resume is captured at each bind, so a recycled holder's listener opens the resume it now
        // shows.
        holder.itemView.setOnClickListener { listener?.openResumeEdit(resume.id.toString()) }
    }
}
