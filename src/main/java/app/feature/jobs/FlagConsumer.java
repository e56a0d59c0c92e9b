package app.feature.jobs;

public final class FlagConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public FlagConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object value) {
        // Set here; ErrorFlagConsumer2 clears it on failure.
        viewModel.loading = true;
    }

}
