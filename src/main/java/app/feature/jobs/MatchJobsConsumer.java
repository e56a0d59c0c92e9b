package app.feature.jobs;

import app.util.Utils;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class MatchJobsConsumer<T> implements k2.b.t.c_2 {
    public final JobSearchViewModel viewModel;
    public final JobVacancy jobVacancy;

    public MatchJobsConsumer(JobSearchViewModel jobSearchViewModel, JobVacancy jobVacancy) {
        this.viewModel = jobSearchViewModel;
        this.jobVacancy = jobVacancy;
    }

    @Override
    public void a(Object o1) {
        BaseResponse baseResponse = (BaseResponse) ((p2.x) o1).b;
        if (baseResponse != null) {
            // The whole response is logged first.
            Object[] os = {baseResponse.toString()};
            q2.a.a.d.a("MatchJobs: %s", os);
            String message = baseResponse.getMessage();
            // Any message is forwarded, even on success.
            if (message != null) {
                this.viewModel.errorMessage.b(message);
            }
            // Only a successful response marks the vacancy id in folderSelection.
            if (baseResponse.getSuccess()) {
                this.viewModel.folderSelection.update(this.jobVacancy.getId());
                Utils.requireNonNull(this.viewModel.jobsLiveData);
            }
        }
        // loading is cleared on every path, including a null body.
        this.viewModel.loading = false;
    }
}
