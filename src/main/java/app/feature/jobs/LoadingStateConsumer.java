package app.feature.jobs;

public final class LoadingStateConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyRecordViewModel viewModel;

    public LoadingStateConsumer(JobApplyRecordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object value) {
        // Always passes LOADING, whatever value arrives.
        viewModel.loadState.b(JobApplyRecordViewModel.JobApplyLoadState.LOADING);
    }

}
