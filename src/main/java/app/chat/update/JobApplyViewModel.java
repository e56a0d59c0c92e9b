package app.chat.update;

import app.apply.repository.JobApplyApi;
import tw.com.ixralor.model.data.responseData.JobApplicationContent;

/**
 * State for the job application screen. jobApplyApi is required. loadingLiveData starts false and
 * is toggled by the Job consumers; jobLiveData receives each non-null JobApplicationContent.
 */
public final class JobApplyViewModel extends h2.o.u {
    public final k2.b.r.a disposables = new k2.b.r.a();
    public final h2.o.o<JobApplicationContent> jobLiveData = new h2.o.o<>();
    public final JobApplyApi jobApplyRepo;
    public final h2.o.o<Boolean> loadingLiveData = new h2.o.o<>();

    public JobApplyViewModel(JobApplyApi jobApplyApi) {
        if (jobApplyApi == null) {
            l2.r.b.d.a("jobApplyRepo");
            throw null;
        }
        this.loadingLiveData.b(Boolean.valueOf(false));
        this.jobApplyRepo = jobApplyApi;
    }
}
