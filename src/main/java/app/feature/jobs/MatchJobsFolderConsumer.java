/*
 * Result handler for the collect path of JobSearchViewModel.collectJob. It posts any server
 * message, and on success records the vacancy id through folderSelection.collectJob and passes
 * jobsLiveData to Utils.refreshObserver. It then releases the loading guard.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import app.util.Utils;
import retrofit2.Response;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.BaseResponse;
import tw.com.ixralor.model.data.responseData.JobVacancy;

public final class MatchJobsFolderConsumer<T> implements Consumer<Response<BaseResponse>> {

    public final JobSearchViewModel viewModel;
    public final JobVacancy vacancy;

    public MatchJobsFolderConsumer(JobSearchViewModel jobSearchViewModel, JobVacancy jobVacancy) {
        this.viewModel = jobSearchViewModel;
        this.vacancy = jobVacancy;
    }

    @Override
    public final void accept(Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        if (baseResponse != null) {
            Timber.d("MatchJobs: %s", new Object[]{baseResponse.toString()});
            String message = baseResponse.getMessage();
            if (message != null) {
                viewModel.errorMessage.setValue(message);
            }
            if (baseResponse.getSuccess()) {
                // folderSelection is the static CheckVersionManager.Holder.instance, so the
                // recorded id lives outside this view model.
                viewModel.folderSelection.collectJob(vacancy.getId());
                Utils.refreshObserver(viewModel.jobsLiveData);
            }
        }
        // The guard is released even for a null body. Without this, collectJob would ignore every
        // later call.
        viewModel.loading = false;
    }
}
