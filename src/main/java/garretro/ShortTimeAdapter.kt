/*
 * Binds a short-time employer's jobs to rows. Each holder finds its four text views once, and
 * binding copies the job's name, salary, area and date into them. A new jobs list shows only after
 * refresh(), since assigning it reports nothing.
 */
package garretro

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.GetShortTimeCompanyJobsData
import tw.com.ixralor.view.garreTro.GarreTroShortTimeActivity

/** The rows of a short-time employer's jobs: name, salary, area and date. */
class ShortTimeAdapter(private val activity: GarreTroShortTimeActivity) :
    RecyclerView.Adapter<ShortTimeAdapter.JobHolder>() {

    /**
     * Assigning a list does not notify the adapter; refresh() must follow.
     */
    var jobs: ArrayList<GetShortTimeCompanyJobsData> = arrayListOf()

    class JobHolder(view: View) : RecyclerView.ViewHolder(view) {
        val jobName: TextView = view.findViewById(R.id.tvShortTimeJobName)
        val jobSalary: TextView = view.findViewById(R.id.tvShortTimeJobSalary)
        val jobArea: TextView = view.findViewById(R.id.tvShortTimeJobArea)
        val dateTime: TextView = view.findViewById(R.id.tvShortTimeJobDate)
    }

    /** Redraws every row (the list or its applied/viewed marks may have changed). */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobHolder =
        JobHolder(LayoutInflater.from(activity).inflate(R.layout.short_time_job_item, parent, false))

    override fun onBindViewHolder(holder: JobHolder, position: Int) {
        // The position stays below getItemCount, i.e. jobs.size, as long as jobs changes only
        // together with a refresh.
        val job = jobs[position]
        holder.jobName.text = job.jobName
        holder.jobSalary.text = job.jobSalary
        holder.jobArea.text = job.jobArea
        holder.dateTime.text = job.dateTime
    }

    override fun getItemCount(): Int = jobs.size
}
