package garretro

import android.view.View
import tw.com.ixralor.model.data.requestParameter.GetShortTimeCompanyJobsParameter
import tw.com.ixralor.model.data.responseData.GetShortTimeCompanyJobsData
import tw.com.ixralor.view.garreTro.GarreTroShortTimeActivity

/**
 * The short-time job list's observers, by case: 0 the jobs, 1 loading, 2 refresh state, 3 an error
 * message, 4 the filter's match count, 5 sort and 6 search changed (load again), 7 a filter result
 * message, 8 a filtered load running. Handed to Observer { } as its function.
 */
class ShortTimeObserver(private val activity: GarreTroShortTimeActivity, private val case: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (case) {
            0 -> {
                activity.adapter.jobs = (value as? ArrayList<GetShortTimeCompanyJobsData>) ?: arrayListOf()
                activity.adapter.refresh()
            }
            1, 8 -> if (value == true) activity.binding.loadingView.visibility = View.VISIBLE
                    else GarreTroShortTimeActivity.hideLoadingIndicator(activity)
            2 -> if (value == false) activity.binding.recyclerView.refreshComplete()
            3, 7 -> if (value is String && value.isNotEmpty()) activity.showToast(value)
            4 -> if (value == 0) activity.binding.tipView.visibility = View.GONE
            5, 6 -> activity.viewModel.fetchJobs(GetShortTimeCompanyJobsParameter(activity.companyId))
        }
    }
}
