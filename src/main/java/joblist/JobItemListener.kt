package joblist

import android.content.Intent
import app.job.banner.JobFragmentCallback
import app.version2.CheckVersionManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import tw.com.ixralor.R
import tw.com.ixralor.model.data.responseData.AD
import tw.com.ixralor.model.data.responseData.JobVacancy
import tw.com.ixralor.view.job.JobActivity
import tw.com.ixralor.view.jobDetail.JobDetailActivity

/**
 * The search list's rows (case 1, as the job adapter's callback: open a job, collect it, the ad
 * rows) and its paging (case 6: pull to refresh, load the next page).
 */
class JobItemListener(private val activity: JobActivity, private val case: Int) : JobFragmentCallback, XRecyclerView.LoadingListener {
    override fun onUrlClicked(url: String) {
        CheckVersionManager.Holder.instance.let {
            it.viewJobs.viewJobIds.add(url.toInt())
            it.saveViewJobs()
        }
        activity.startActivity(Intent(activity, JobDetailActivity::class.java).putExtra("jobVacancyId", url))
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_change)
    }

    override fun onJobClicked(job: JobVacancy) = activity.viewModel.toggleCollect(job)

    override fun onJobHidden(job: JobVacancy) = activity.viewModel.toggleCollect(job)

    override fun onAdClicked(i: Int, ad: AD) = activity.onAdSelected(i, ad)

    override fun onAdHidden(i: Int, ad: AD) = activity.onAdViewed(i, ad)

    // The job tab's location and category menus: this list has none.
    override fun setPositionSelected(id: Int) {}
    override fun onPositionClicked(id: Int) {}
    override fun onPositionHidden(id: Int) {}
    override fun setPositionFavorite(id: Int) {}
    override fun isSelectionEnabled() = false
    override fun isFavoriteEnabled() = false
    override fun dismiss() {}

    override fun onRefresh() = activity.viewModel.refresh()

    override fun onLoadMore() = activity.viewModel.loadMore()
}
