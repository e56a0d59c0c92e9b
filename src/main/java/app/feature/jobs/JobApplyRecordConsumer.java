/*
 * Delivers the apply-record content to JobApplyRecordViewModel. loading is cleared first, then
 * recordContent is set only when the body exists and carries no msg.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;
import retrofit2.Response;
import tw.com.ixralor.model.data.responseData.JobApplyRecordContent;

public final class JobApplyRecordConsumer<T> implements Consumer<Response<JobApplyRecordContent>> {

    public final JobApplyRecordViewModel viewModel;

    public JobApplyRecordConsumer(JobApplyRecordViewModel jobApplyRecordViewModel) {
        this.viewModel = jobApplyRecordViewModel;
    }

    @Override
    public final void accept(Response<JobApplyRecordContent> response) {
        viewModel.loading.setValue(Boolean.valueOf(false));
        JobApplyRecordContent jobApplyRecordContent = response.body();
        // A null or empty msg means the content is used. Any other msg leaves recordContent at its
        // previous value.
        if (jobApplyRecordContent != null && (jobApplyRecordContent.getMsg() == null || jobApplyRecordContent.getMsg().equals(""))) {
            viewModel.recordContent.setValue(jobApplyRecordContent);
        }
    }
}
