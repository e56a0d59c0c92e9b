package jobsearch

import retrofit2.Response
import tw.com.ixralor.model.data.responseData.JobVacancies

/**
 * The steps of a job list request. 8: marks each job viewed, applied and collected (on the io
 * thread); 9: on subscribe, hides the network error; 10: the page arrived: its jobs are added, the
 * total and paging state set; 11: it failed: the network error shows.
 */
class JobListAction(private val viewModel: JobListViewModel, private val case: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (case) {
            8 -> (value as Response<JobVacancies>).body()?.data?.forEach { job ->
                job.isViewed = viewModel.userManager.isViewed(job.id)
                job.isApplied = viewModel.userManager.isApplied(job.id)
                job.isCollecting = viewModel.userManager.isCollected(job.id)
            }
            9 -> viewModel.netError.value = false
            10 -> {
                viewModel.isLoading.value = false
                val body = (value as Response<JobVacancies>).body()
                if (body == null) {
                    viewModel.refreshFinished.value = true
                    viewModel.netError.value = true
                } else {
                    val jobs = viewModel.jobVacancies.value ?: arrayListOf()
                    body.data?.let { jobs.addAll(it) }
                    viewModel.jobVacancies.value = jobs
                    viewModel.totalCount.value = body.total
                    viewModel.refreshFinished.value = true
                    viewModel.loadMoreFinished.value = jobs.size >= body.total
                }
            }
            11 -> {
                viewModel.isLoading.value = false
                viewModel.refreshFinished.value = true
                viewModel.netError.value = true
            }
        }
        return value
    }
}
