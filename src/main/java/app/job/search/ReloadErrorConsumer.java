package app.job.search;

public final class ReloadErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel owner;

    public ReloadErrorConsumer(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    /**
     * Ends the reload first, as the success path does, and then shows the empty state.
     */
    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        th.printStackTrace();
        owner.navigationEvent.b(ListState.RELOAD_COMPLETE);
        owner.showEmptyState.b(true);
    }
}
