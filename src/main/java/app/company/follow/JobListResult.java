package app.company.follow;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.JobVacancies;

public final class JobListResult<T> implements Consumer<p2.x<JobVacancies>> {
    public final JobListViewModel viewModel;

    public JobListResult(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(p2.x<JobVacancies> response) {
        JobVacancies jobVacancies = response.b;
        if (jobVacancies != null) {
            // A message leaves statusCode and the list unchanged.
            if (jobVacancies.getMessage() != null) {
                this.viewModel.messageText.b(jobVacancies.getMessage());
            } else if (jobVacancies.getData() == null || jobVacancies.getData().isEmpty()) {
                this.viewModel.statusCode.b(Integer.valueOf(203));
            } else {
                // Rows are appended to the existing list, unlike JobListPageResult, which clears
                // it first.
                this.viewModel.isLogin.b(jobVacancies.isLogin());
                ((ArrayList) this.viewModel.jobList.a()).addAll(jobVacancies.getData());
                i2.e.b.n.d.a(this.viewModel.jobList);
            }
        }
        // Runs on every non-throwing path, even a null body.
        this.viewModel.isLoadingPage.b(Boolean.valueOf(false));
    }
}
