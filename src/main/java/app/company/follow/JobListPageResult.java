/*
 * Success callback that replaces the job list with one page of results, whereas JobListResult
 * appends to it.
 */
package app.company.follow;

import java.util.ArrayList;

import app.util.Utils;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.JobVacancies;

public final class JobListPageResult<T> implements Consumer<retrofit2.Response<JobVacancies>> {
    public final JobListViewModel viewModel;

    public JobListPageResult(JobListViewModel jobListViewModel) {
        this.viewModel = jobListViewModel;
    }

    @Override
    public void accept(retrofit2.Response<JobVacancies> response) {
        JobVacancies jobVacancies = response.body();
        if (jobVacancies != null) {
            // The branches exclude each other: a message goes to messageText, an absent or empty
            // list sets statusCode 203 (no data), and only real data touches jobList.
            if (jobVacancies.getMessage() != null) {
                this.viewModel.messageText.setValue(jobVacancies.getMessage());
            } else if (jobVacancies.getData() == null || jobVacancies.getData().isEmpty()) {
                this.viewModel.statusCode.setValue(Integer.valueOf(203));
            } else {
                // Clearing before addAll makes the list hold exactly this page. Changing it in
                // place sends no LiveData update by itself, and Utils.refreshObserver is called on
                // jobList afterwards.
                this.viewModel.isLogin.setValue(jobVacancies.isLogin());
                ((ArrayList) this.viewModel.jobList.getValue()).clear();
                ((ArrayList) this.viewModel.jobList.getValue()).addAll(jobVacancies.getData());
                Utils.refreshObserver(this.viewModel.jobList);
            }
        }
        this.viewModel.isLoadingPage.setValue(Boolean.valueOf(false));
    }
}
