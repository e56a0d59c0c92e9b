package app.chat.update;

/**
 * Sets the job loading flag true; JobApplyResultConsumer and JobErrorConsumer set it back to
 * false.
 */
public final class JobLoadingConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel jobViewModel;

    public JobLoadingConsumer(JobApplyViewModel jobApplyViewModel) {
        this.jobViewModel = jobApplyViewModel;
    }

    @Override
    public final void a(Object obj) {
        this.jobViewModel.loadingLiveData.b(Boolean.valueOf(true));
    }
}
