package app.job.search;

public final class JobListErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public JobListErrorConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Any failure hides progress and shows the error view. The stack trace is printed, and nothing
     * is rethrown.
     */
    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        th.printStackTrace();
        viewModel.isProgressVisible.b(false);
        viewModel.isErrorVisible.b(true);
    }
}
