package app.job.search;

public final class JobDetailErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public JobDetailErrorConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Any failure hides progress and shows the error view. The stack trace is printed, and
        // nothing is rethrown.
        Throwable th = (Throwable) o;
        th.printStackTrace();
        viewModel.isProgressVisible.b(false);
        viewModel.isErrorVisible.b(true);
    }
}
