/*
 * Each row is bound from listener.jobs at its position, and the count comes from the same list.
 * The adapter keeps no copy of its own, so after that list changes the adapter has to be notified
 * before rows match it.
 */
package recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R

/** Rows of the recommended jobs (name, company, salary, area, date); the listener holds the list and takes the taps. */
class RecommendAdapter(private val listener: RecommendItemListener) : RecyclerView.Adapter<RecommendAdapter.Holder>() {
    /**
     * The holder keeps no view references, so each bind looks the five text views up again with
     * findViewById.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.job_vacancy_item_default, parent, false))

    override fun getItemCount() = listener.jobs.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val job = listener.jobs[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.textJobName).text = job.jobName
        view.findViewById<TextView>(R.id.textCompanyName).text = job.companyName
        view.findViewById<TextView>(R.id.textJobDes).text = job.jobSalary
        view.findViewById<TextView>(R.id.textJobArea).text = job.jobArea
        view.findViewById<TextView>(R.id.textDateTime).text = job.dateTime
        // The click captures the job bound now; a recycled row gets a new click handler on its
        // next bind.
        view.setOnClickListener { listener.onItemClick(job) }
    }
}
