package matchui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import shared.util.view.binding.JobVacancyBindings
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.JobVacancy

/**
 * The match result's jobs. A tap on a row opens the job (jobListener) and marks it seen
 * (reviewListener): seen rows are drawn gray. When the result holds more jobs than the page shows,
 * a last row leads to all of them (moreListener).
 */
class DetailAdapter(
    private val jobListener: MatchJobListener,
    private val reviewListener: ReviewCountListener,
    private val moreListener: View.OnClickListener,
) : RecyclerView.Adapter<DetailAdapter.RowHolder>() {
    var jobs: List<JobVacancy> = emptyList()
    /** The result's job count, of which [jobs] are the first. */
    var total: Int = 0

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    private val hasMore get() = jobs.isNotEmpty() && total > jobs.size

    override fun getItemViewType(position: Int) = if (position < jobs.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = if (viewType == 0) R.layout.job_vacancy_item_default else R.layout.match_result_more
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val view = holder.itemView
        if (position >= jobs.size) {
            view.setOnClickListener(moreListener)
            return
        }
        val job = jobs[position]
        JobVacancyBindings.bindJobName(view.findViewById(ViewIds.textJobName), "itemView.textJobName", job)
        JobVacancyBindings.bindCompanyName(view.findViewById(ViewIds.textCompanyName), "itemView.textCompanyName", job)
        JobVacancyBindings.bindJobDescription(view.findViewById(ViewIds.textJobDes), "itemView.textJobDes", job)
        JobVacancyBindings.bindJobArea(view.findViewById(ViewIds.textJobArea), "itemView.textJobArea", job)
        view.findViewById<TextView>(ViewIds.textDateTime).text = job.dateTime
        val row = view.findViewById<ConstraintLayout>(ViewIds.consLayoutJobVacanciesItem)
        row.setBackgroundColor(if (job.isViewed) view.resources.getColor(R.color.colorJobGrayBackground) else -1)
        row.setOnClickListener {
            reviewListener.onJobReviewed(job)
            jobListener.onJobClick(job)
        }
    }

    override fun getItemCount() = jobs.size + if (hasMore) 1 else 0
}
