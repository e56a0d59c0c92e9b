package app.job.search;

public final class JobDetailErrorConsumer2<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public JobDetailErrorConsumer2(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        ((Throwable) t).printStackTrace();
        // Clears the isEmpty that LoadingShowConsumer set, and shows the error view.
        this.viewModel.isEmpty.b(Boolean.valueOf(false));
        this.viewModel.isErrorVisible.b(Boolean.valueOf(true));
    }
}
