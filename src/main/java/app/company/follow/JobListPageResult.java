package app.company.follow;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.JobVacancies;

public final class JobListPageResult<T> implements Consumer<p2.x<JobVacancies>> {
    public final JobListViewModel viewModel;

    public JobListPageResult(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(p2.x<JobVacancies> response) {
        JobVacancies jobVacancies = response.b;
        if (jobVacancies != null) {
            // A message leaves the list and statusCode as they were.
            if (jobVacancies.getMessage() != null) {
                this.viewModel.messageText.b(jobVacancies.getMessage());
            } else if (jobVacancies.getData() == null || jobVacancies.getData().isEmpty()) {
                this.viewModel.statusCode.b(Integer.valueOf(203));
            } else {
                // The list is cleared before adding, so these rows replace the earlier ones,
                // unlike JobListResult.
                this.viewModel.isLogin.b(jobVacancies.isLogin());
                ((ArrayList) this.viewModel.jobList.a()).clear();
                ((ArrayList) this.viewModel.jobList.a()).addAll(jobVacancies.getData());
                i2.e.b.n.d.a(this.viewModel.jobList);
            }
        }
        // Reached on every non-throwing path, including a null body.
        this.viewModel.isLoadingPage.b(Boolean.valueOf(false));
    }
}
