/*
 * Success callback for following a company, which records the follow both in the view state and in
 * the id list kept by userIdsManager.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class FollowRequestResult<T> implements Consumer<retrofit2.Response<BaseResponse>> {
    public final String companyId;
    public final CompanyDetailViewModel viewModel;

    public FollowRequestResult(CompanyDetailViewModel companyDetailViewModel, String companyId) {
        this.viewModel = companyDetailViewModel;
        this.companyId = companyId;
    }

    @Override
    public void accept(retrofit2.Response<BaseResponse> response) {
        // Cleared first, so the requesting state ends even when the body is null or carries no
        // message.
        this.viewModel.isRequesting.setValue(Boolean.valueOf(false));
        BaseResponse baseResponse = response.body();
        if (!(baseResponse == null || baseResponse.getMessage() == null)) {
            this.viewModel.messageText.setValue(baseResponse.getMessage());
            if (baseResponse.getSuccess()) {
                this.viewModel.isFollowedState.setValue(Boolean.valueOf(true));
                // parseInt throws NumberFormatException for a non-numeric id; for "42" the value
                // 42 is added, and saveCheckVersion is then called on the changed manager.
                this.viewModel.userIdsManager.checkVersion.getFollowCompanyIds().add(Integer.parseInt(this.companyId));
                this.viewModel.userIdsManager.saveCheckVersion();
            }
        }
    }
}
