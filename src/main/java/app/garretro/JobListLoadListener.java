package app.garretro;

import app.company.follow.JobListError;
import app.company.follow.JobListIgnoreConsumer;
import app.company.follow.JobListLoadingStart;
import app.company.follow.JobListPageError;
import app.company.follow.JobListPageResult;
import app.company.follow.JobListRefreshStart;
import app.company.follow.JobListResult;
import app.company.follow.JobListViewModel;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.ids.ViewIds;
import tw.com.ixralor.model.data.requestParameter.pageItem.CompanyData;
import tw.com.ixralor.view.garreTro.GarreTroActivity;

public final class JobListLoadListener implements XRecyclerView.d  {
    public final GarreTroActivity activity;

    // Pull to refresh: reload the jobs from the first page
    @Override
    public void a() {
        ((XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView)).setNoMore(true);
        JobListViewModel viewModel = activity.getViewModel();
        String companyId = GarreTroActivity.getCompanyId(activity);

        viewModel.disposables.a();

        // Refresh always requests page "1"; the counter is set to match only after the call is
        // built.
        k2.b.r.b rxCall = viewModel.companyRepository.getGarreTro(
                new CompanyData(null, null, null, null, null, companyId, "1", null, 159, null)
        ).b(k2.b.x.a.c).a(k2.b.q.a.a.a())
                .b(new JobListRefreshStart(viewModel))
                .c(new JobListPageResult<>(viewModel))
                .a(JobListIgnoreConsumer.instance, new JobListPageError(viewModel));

        i2.e.b.n.d.a(rxCall, viewModel.disposables);

        // Resetting here makes the next load-more request page 2, and setting status 0 clears a
        // stale 203 so load-more is no longer blocked.
        activity.getViewModel().pageCounter = 1;
        activity.getViewModel().statusCode.b(Integer.valueOf(0));
    }

    // Load more: fetch the next page unless there is no more data (203)
    @Override
    public void b() {
        Integer status = GarreTroActivity.viewModelOf(activity).statusCode.a();
        // A null status counts as not finished, so loading more still proceeds.
        if (status == null || status != 203) {
            JobListViewModel viewModel = activity.getViewModel();
            String companyId = GarreTroActivity.getCompanyId(activity);

            // The counter advances before the request is built, e.g. right after a refresh it goes
            // from 1 to 2 and page "2" is requested.
            viewModel.pageCounter++;
            viewModel.disposables.a();

            k2.b.r.b rxCall = viewModel.companyRepository
                    .getGarreTro(new CompanyData(null, null, null, null, null,
                            companyId, String.valueOf(viewModel.pageCounter),
                            null, 159, null))
                    .b(k2.b.x.a.c).a(k2.b.q.a.a.a())
                    .b(new JobListLoadingStart(viewModel))
                    .a(new JobListResult(viewModel), new JobListError(viewModel));

            i2.e.b.n.d.a(rxCall, viewModel.disposables);
        } else {
            ((XRecyclerView) activity.findCachedView(ViewIds.garreTroRecyclerView)).setNoMore(false);
        }
    }

    public JobListLoadListener(GarreTroActivity activity) {
        this.activity = activity;
    }
}
