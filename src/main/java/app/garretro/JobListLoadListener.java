/*
 * Drives paging of the GarreTro job list from XRecyclerView's pull-to-refresh and load-more
 * gestures. Both paths read and update shared state in the activity's JobListViewModel:
 * pageCounter, statusCode and the disposables container. Each fetch goes through the view model's
 * companyRepository on an IO thread and delivers on the main thread. It reports start, result and
 * error through the job list callback classes: refresh uses the page-result variants, and load
 * more uses the plain ones.
 */
package app.garretro;

import app.company.follow.JobListError;
import app.company.follow.JobListIgnoreConsumer;
import app.company.follow.JobListLoadingStart;
import app.company.follow.JobListPageError;
import app.company.follow.JobListPageResult;
import app.company.follow.JobListRefreshStart;
import app.company.follow.JobListResult;
import app.company.follow.JobListViewModel;

import app.util.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.ids.ViewIds;
import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListLoadListener implements XRecyclerView.LoadingListener  {
    public final GarreTroActivity activity;

    // Pull to refresh: reload the jobs from the first page
    @Override
    public void onRefresh() {
        ((XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView)).setNoMore(false);
        JobListViewModel viewModel = activity.viewModelOf();
        String companyId = GarreTroActivity.getCompanyId(activity);

        // Clearing first disposes any in-flight page request, so an older response cannot be
        // delivered after this refresh's page 1.
        viewModel.disposables.clear();

        Disposable rxCall = viewModel.companyRepository.fetchCompanyJobs(pageOf(companyId, "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new JobListRefreshStart(viewModel))
                .doOnSuccess(new JobListPageResult<>(viewModel))
                .subscribe(JobListIgnoreConsumer.instance, new JobListPageError(viewModel));

        Utils.addTo(rxCall, viewModel.disposables);

        // The counter goes back to 1 and statusCode to 0, which is not 203, so the next load more
        // is allowed and asks for page 2.
        activity.viewModelOf().pageCounter = 1;
        activity.viewModelOf().statusCode.setValue(Integer.valueOf(0));
    }

    // Load more: fetch the next page unless there is no more data (203)
    @Override
    public void onLoadMore() {
        Integer status = activity.viewModelOf().statusCode.getValue();
        // A null status counts as more data still being available.
        if (status == null || status != 203) {
            JobListViewModel viewModel = activity.viewModelOf();
            String companyId = GarreTroActivity.getCompanyId(activity);

            // The counter is incremented before the request. After a refresh it is 1, so the first
            // load more requests page "2".
            viewModel.pageCounter++;
            viewModel.disposables.clear();

            Disposable rxCall = viewModel.companyRepository
                    .fetchCompanyJobs(pageOf(companyId, String.valueOf(viewModel.pageCounter)))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new JobListLoadingStart(viewModel))
                    .subscribe(new JobListResult(viewModel), new JobListError(viewModel));

            Utils.addTo(rxCall, viewModel.disposables);
        } else {
            ((XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView)).setNoMore(true);
        }
    }

    public JobListLoadListener(GarreTroActivity activity) {
        this.activity = activity;
    }

    /** The company's jobs at the given page; the other fields keep CompanyData's defaults. */
    private static CompanyData pageOf(String companyId, String page) {
        CompanyData companyData = new CompanyData();
        companyData.setCompanyId(companyId);
        companyData.setPage(page);
        return companyData;
    }
}
