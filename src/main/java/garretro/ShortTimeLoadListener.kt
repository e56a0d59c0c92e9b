package garretro

import com.jcodecraeer.xrecyclerview.XRecyclerView
import tw.com.ixralor.model.data.requestParameter.GetShortTimeCompanyJobsParameter
import tw.com.ixralor.view.garreTro.GarreTroShortTimeActivity

/** Pull to refresh loads the company's jobs again; the whole list comes in one load, so there is no more. */
class ShortTimeLoadListener(private val activity: GarreTroShortTimeActivity) : XRecyclerView.LoadingListener {
    override fun onRefresh() {
        activity.viewModel.fetchJobs(GetShortTimeCompanyJobsParameter(activity.companyId))
    }

    override fun onLoadMore() {
        activity.binding.recyclerView.loadMoreComplete()
        activity.binding.recyclerView.setNoMore(true)
    }
}
