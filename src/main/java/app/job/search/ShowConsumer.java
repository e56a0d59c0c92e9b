package app.job.search;

public final class ShowConsumer<T> implements k2.b.t.c_2 {
    public final JobListViewModel viewModel;

    public ShowConsumer(JobListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        k2.b.r.b it = (k2.b.r.b) t;
        // Sets isReloading to true whatever the argument carries.
        this.viewModel.isReloading.b(Boolean.valueOf(true));
    }
}
