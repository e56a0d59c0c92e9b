package app.job.search;

public final class JobSearchErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public JobSearchErrorConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // Failure hides progress and shows the error view. It is printed, not rethrown.
        Throwable th = (Throwable) o;
        th.printStackTrace();
        viewModel.isProgressVisible.b(false);
        viewModel.isErrorVisible.b(true);
    }
}
