/*
 * Success callback that appends a page of jobs to the list already held by JobListViewModel, so
 * earlier pages stay in place.
 */
package app.company.follow;

import java.util.ArrayList;

import app.util.Utils;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.JobVacancies;

public final class JobListResult<T> implements Consumer<retrofit2.Response<JobVacancies>> {
    public final JobListViewModel viewModel;

    public JobListResult(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(retrofit2.Response<JobVacancies> response) {
        JobVacancies jobVacancies = response.body();
        if (jobVacancies != null) {
            // A message takes precedence over data; otherwise a null or empty list sets statusCode
            // 203 and leaves jobList as it was.
            if (jobVacancies.getMessage() != null) {
                this.viewModel.messageText.setValue(jobVacancies.getMessage());
            } else if (jobVacancies.getData() == null || jobVacancies.getData().isEmpty()) {
                this.viewModel.statusCode.setValue(Integer.valueOf(203));
            } else {
                // There is no clear here: with 10 jobs loaded and 10 more received, the list holds
                // 20. The in-place change is followed by Utils.refreshObserver.
                this.viewModel.isLogin.setValue(jobVacancies.isLogin());
                ((ArrayList) this.viewModel.jobList.getValue()).addAll(jobVacancies.getData());
                Utils.refreshObserver(this.viewModel.jobList);
            }
        }
        this.viewModel.isLoadingPage.setValue(Boolean.valueOf(false));
    }
}
