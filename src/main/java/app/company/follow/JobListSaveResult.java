/*
 * Success callback for a save request on a folder id, which reports the outcome through
 * followResult as the pair (folderId, true).
 */
package app.company.follow;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class JobListSaveResult<T> implements Consumer<retrofit2.Response<BaseResponse>> {
    public final String folderId;
    public final JobListViewModel viewModel;

    public JobListSaveResult(JobListViewModel jobListViewModel, String folderId) {
        this.viewModel = jobListViewModel;
        this.folderId = folderId;
    }

    @Override
    public void accept(retrofit2.Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        if (baseResponse != null) {
            String message = baseResponse.getMessage();
            // Message and success are checked separately, so a successful body with no message
            // still publishes followResult.
            if (message != null) {
                this.viewModel.messageText.setValue(message);
            }
            if (baseResponse.getSuccess()) {
                this.viewModel.followResult.setValue(new kotlin.Pair<>(this.folderId, Boolean.valueOf(true)));
            }
        }
        // Reached for a null body too, so isRequesting is always reset.
        this.viewModel.isRequesting.setValue(Boolean.valueOf(false));
    }
}
