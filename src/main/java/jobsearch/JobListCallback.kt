package jobsearch

import app.version2.CheckVersionManager
import retrofit2.Response
import timber.log.Timber
import tw.com.ixralor.model.data.responseData.AD
import tw.com.ixralor.model.data.responseData.CheckVersion
import tw.com.ixralor.model.data.responseData.DigitAd

/**
 * Answers of the list's side requests. 1: the member's synced collected and applied ids replace
 * the stored ones and the list's flags follow; 5/6: the text ads (or their failure); 19/20: the
 * banner ad (or its failure).
 */
class JobListCallback(private val viewModel: JobListViewModel, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            1 -> {
                val checkVersion = (value as Response<CheckVersion>).body() ?: return
                CheckVersionManager.Holder.instance.checkVersion = checkVersion
                CheckVersionManager.Holder.instance.saveCheckVersion()
                val jobs = viewModel.jobVacancies.value ?: return
                for (job in jobs) {
                    job.isCollecting = viewModel.userManager.isCollected(job.id)
                    job.isApplied = viewModel.userManager.isApplied(job.id)
                }
                viewModel.jobVacancies.value = jobs
            }
            5 -> (value as Response<AD>).body()?.takeIf { it.isShow }?.let { viewModel.indexTextAds.value = it }
            19 -> (value as Response<DigitAd>).body()?.takeIf { it.isShow }?.let { viewModel.searchJobBannerAds.value = it }
            6, 20 -> Timber.e(value as Throwable)
        }
    }
}
