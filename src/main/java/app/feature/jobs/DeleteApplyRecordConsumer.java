/*
 * Handles a delete-apply-record response for JobApplyRecordViewModel by setting loadState to
 * LOADINGSUCCESSfINISH and logging the server's msg.
 */
package app.feature.jobs;

import retrofit2.Response;
import io.reactivex.functions.Consumer;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.DeleteJobApplyRecord;

public final class DeleteApplyRecordConsumer<T> implements Consumer<Response<DeleteJobApplyRecord>> {

    public final JobApplyRecordViewModel viewModel;

    public DeleteApplyRecordConsumer(JobApplyRecordViewModel jobApplyRecordViewModel) {
        this.viewModel = jobApplyRecordViewModel;
    }

    @Override
    public final void accept(Response<DeleteJobApplyRecord> response) {
        // loadState is set before the body is checked, so a null body still ends in
        // LOADINGSUCCESSfINISH.
        viewModel.loadState.setValue(JobApplyRecordViewModel.JobApplyLoadState.LOADINGSUCCESSfINISH);
        DeleteJobApplyRecord record = response.body();
        if (record != null) {
            // For msg "done" the log line reads "message  done", with two spaces.
            String message = new StringBuilder("message  ").append(record.getMsg()).toString();
            Object[] objArr = new Object[0];
            Timber.d(message, objArr);
        }
    }
}
