/*
 * Success callback for an unsave request, the mirror of JobListSaveResult: on success it posts the
 * pair (folderId, false) to followResult.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class JobListUnsaveResult<T> implements Consumer<retrofit2.Response<BaseResponse>> {
    public final String folderId;
    public final JobListViewModel viewModel;

    public JobListUnsaveResult(JobListViewModel jobListViewModel, String folderId) {
        this.viewModel = jobListViewModel;
        this.folderId = folderId;
    }

    @Override
    public void accept(retrofit2.Response<BaseResponse> response) {
        BaseResponse baseResponse = response.body();
        // A null body skips both message and result but still reaches the isRequesting reset
        // below; a message is shown whether or not success is set.
        if (baseResponse != null) {
            String message = baseResponse.getMessage();
            if (message != null) {
                this.viewModel.messageText.setValue(message);
            }
            if (baseResponse.getSuccess()) {
                this.viewModel.followResult.setValue(new kotlin.Pair<>(this.folderId, Boolean.valueOf(false)));
            }
        }
        this.viewModel.isRequesting.setValue(Boolean.valueOf(false));
    }
}
