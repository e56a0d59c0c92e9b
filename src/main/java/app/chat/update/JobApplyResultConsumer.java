/*
 * Handles a job application response: loading is switched off first, then a non-null
 * JobApplicationContent body is posted to jobLiveData. A null body leaves the previous content in
 * place, so observers see no change.
 */
package app.chat.update;

import retrofit2.Response;
import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.JobApplicationContent;

public final class JobApplyResultConsumer<T> implements Consumer<Object> {
    public final JobApplyViewModel jobViewModel;

    public JobApplyResultConsumer(JobApplyViewModel jobApplyViewModel) {
        this.jobViewModel = jobApplyViewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        this.jobViewModel.loadingLiveData.setValue(Boolean.valueOf(false));
        JobApplicationContent jobApplicationContent = (JobApplicationContent) response.body();
        if (jobApplicationContent != null) {
            this.jobViewModel.jobLiveData.setValue(jobApplicationContent);
        }
    }
}
