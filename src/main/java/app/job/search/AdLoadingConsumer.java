package app.job.search;

public final class AdLoadingConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel owner;

    public AdLoadingConsumer(JobSearchViewModel jobSearchViewModel) {
        this.owner = jobSearchViewModel;
    }

    /**
     * The emitted value is ignored. Each emission sends status 201.
     */
    @Override
    public void a(Object o) {
        owner.searchStatus.b(Integer.valueOf(201));
    }
}
