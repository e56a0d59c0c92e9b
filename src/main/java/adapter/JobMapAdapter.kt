/*
 * Shows job vacancies as cards through a ListAdapter, which compares each submitted list with the
 * previous one using the Diff callback below. Taps on a card or on its star go to the
 * JobVacancyListener with the card's current position. The adapter never changes a job's collect
 * state itself, so the star only changes when the host submits a list with that job updated.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import listener.JobVacancyListener
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.JobVacancy

/** The job map's cards: name, company, salary, area and the collect star of each job of the area. */
class JobMapAdapter(private val listener: JobVacancyListener) : ListAdapter<JobVacancy, JobMapAdapter.CardHolder>(Diff) {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobName: TextView = view.findViewById(R.id.tvJobName)
        val companyName: TextView = view.findViewById(R.id.tvCompanyName)
        val salary: TextView = view.findViewById(R.id.tvJobSalary)
        val area: TextView = view.findViewById(R.id.tvJobArea)
        val collect: ImageView = view.findViewById(R.id.ivCollect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_job_map_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val job = getItem(position)
        holder.jobName.text = job.jobName
        holder.companyName.text = job.companyName
        holder.salary.text = job.jobSalary
        holder.area.text = job.jobArea
        // Marks the star selected for a collected job, so its look follows the view's selected
        // state.
        holder.collect.isSelected = job.isCollecting
        holder.itemView.setOnClickListener { listener.onJobClick(job, holder.bindingAdapterPosition) }
        holder.collect.setOnClickListener {
            // The choice is made from the job as it was bound: a collected job asks to cancel, any
            // other asks to collect.
            if (job.isCollecting) listener.onCancelCollectClick(job, holder.bindingAdapterPosition)
            else listener.onCollectClick(job, holder.bindingAdapterPosition)
        }
    }

    private object Diff : DiffUtil.ItemCallback<JobVacancy>() {
        /**
         * Cards are the same job when their ids match. If equals also holds, the card is not
         * rebound, so the star refreshes only when the new JobVacancy differs, for example when
         * isCollecting turns true.
         */
        override fun areItemsTheSame(oldItem: JobVacancy, newItem: JobVacancy) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: JobVacancy, newItem: JobVacancy) = oldItem == newItem
    }
}
