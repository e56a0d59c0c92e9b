package app.feature.jobs;

public final class ErrorFlagConsumer2<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public ErrorFlagConsumer2(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object value) {
        ((Throwable) value).printStackTrace();
        // Clears the flag that FlagConsumer sets to true.
        viewModel.loading = false;
        viewModel.loadingLiveData.b(Boolean.valueOf(true));
    }

}
