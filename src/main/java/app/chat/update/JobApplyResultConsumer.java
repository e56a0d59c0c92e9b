package app.chat.update;

import tw.com.ixralor.model.data.responseData.JobApplicationContent;

/**
 * Clears the job loading flag before reading the body, so it resets even when the body is null.
 * Only a non-null JobApplicationContent reaches jobLiveData.
 */
public final class JobApplyResultConsumer<T> implements k2.b.t.c_2 {
    public final JobApplyViewModel jobViewModel;

    public JobApplyResultConsumer(JobApplyViewModel jobApplyViewModel) {
        this.jobViewModel = jobApplyViewModel;
    }

    @Override
    public final void a(Object obj) {
        p2.x response = (p2.x) obj;
        this.jobViewModel.loadingLiveData.b(Boolean.valueOf(false));
        JobApplicationContent jobApplicationContent = (JobApplicationContent) response.b;
        if (jobApplicationContent != null) {
            this.jobViewModel.jobLiveData.b(jobApplicationContent);
        }
    }
}
