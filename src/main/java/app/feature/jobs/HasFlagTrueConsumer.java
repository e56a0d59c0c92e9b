package app.feature.jobs;

/**
 * Sets loading when a job-collection request starts. JobCollectionConsumer2 and ErrorFlagConsumer
 * reset it.
 */
public final class HasFlagTrueConsumer<T> implements k2.b.t.c_2 {
    public final JobCollectionViewModel viewModel;

    public HasFlagTrueConsumer(JobCollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        this.viewModel.loading = true;
    }
}
