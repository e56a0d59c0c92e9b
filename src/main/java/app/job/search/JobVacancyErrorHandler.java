package app.job.search;

import tw.com.ixralor.model.data.requestParameter.pageItem.PageItemKt;

public final class JobVacancyErrorHandler<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public JobVacancyErrorHandler(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        Throwable throwable = (Throwable) o;
        q2.a.a.d.a("JobVacancies error: %s", new Object[]{throwable.getMessage()});
        PageItemKt.pageMinusOne(this.viewModel.pageItem);
        this.viewModel.navigationEvent.b(ListState.LOAD_MORE_COMPLETE);
        this.viewModel.showEmptyState.b(Boolean.valueOf(true));
    }
}
