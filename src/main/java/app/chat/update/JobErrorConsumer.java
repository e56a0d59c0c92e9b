package app.chat.update;

/**
 * Errors only clear the job loading flag and are logged. jobLiveData keeps its last value, and no
 * error field is set.
 */
public final class JobErrorConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel jobViewModel;

    public JobErrorConsumer(JobApplyViewModel jobApplyViewModel) {
        this.jobViewModel = jobApplyViewModel;
    }

    @Override
    public final void a(Object obj) {
        Throwable th = (Throwable) obj;
        this.jobViewModel.loadingLiveData.b(Boolean.valueOf(false));
        String message = i2.a.a.a.a.a(th, new StringBuilder().append("error message "));
        q2.a.a.d.a(message, new Object[0]);
    }
}
