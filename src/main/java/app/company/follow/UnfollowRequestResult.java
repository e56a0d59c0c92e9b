/*
 * Success callback for unfollowing a company, the reverse of FollowRequestResult: it sets the
 * follow state false and removes the id from the follow list of userIdsManager.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.BaseResponse;

public final class UnfollowRequestResult<T> implements Consumer<retrofit2.Response<BaseResponse>> {
    public final String companyId;
    public final CompanyDetailViewModel viewModel;

    public UnfollowRequestResult(CompanyDetailViewModel companyDetailViewModel, String companyId) {
        this.viewModel = companyDetailViewModel;
        this.companyId = companyId;
    }

    @Override
    public void accept(retrofit2.Response<BaseResponse> response) {
        this.viewModel.isRequesting.setValue(Boolean.valueOf(false));
        BaseResponse baseResponse = response.body();
        // Acts only on a non-null body with a message; isRequesting has already been reset above
        // either way.
        if (!(baseResponse == null || baseResponse.getMessage() == null)) {
            this.viewModel.messageText.setValue(baseResponse.getMessage());
            if (baseResponse.getSuccess()) {
                // For "42" the value 42 leaves the list wherever it sits, or nothing changes if it
                // is absent, and then saveCheckVersion is called; a non-numeric id makes parseInt
                // throw after isFollowedState is already false.
                this.viewModel.isFollowedState.setValue(Boolean.valueOf(false));
                // Boxed so the id is removed by value, not by index
                this.viewModel.userIdsManager.checkVersion.getFollowCompanyIds().remove(Integer.valueOf(Integer.parseInt(this.companyId)));
                this.viewModel.userIdsManager.saveCheckVersion();
            }
        }
    }
}
