package app.job.search;

public final class HideConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;

    public HideConsumer(JobSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object t) {
        k2.b.r.b it = (k2.b.r.b) t;
        // Cleared here; AppMenuConsumer sets showLoginPrompt to true only for a menu with a
        // version.
        this.viewModel.showLoginPrompt.b(Boolean.valueOf(false));
    }
}
