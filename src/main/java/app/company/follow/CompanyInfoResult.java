/*
 * Success callback for the company info request that sorts the body into one of three outcomes on
 * CompanyDetailViewModel and clears isLoading at the end.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;

public final class CompanyInfoResult<T> implements Consumer<retrofit2.Response<CompanyInfoResponse>> {
    public final CompanyDetailViewModel viewModel;

    public CompanyInfoResult(CompanyDetailViewModel companyDetailViewModel) {
        this.viewModel = companyDetailViewModel;
    }

    @Override
    public void accept(retrofit2.Response<CompanyInfoResponse> response) {
        CompanyInfoResponse companyInfoResponse = response.body();
        if (companyInfoResponse != null) {
            Timber.d("CompanyInfoResponse: %s", new Object[]{companyInfoResponse.toString()});
            // A null login flag is treated as an error and a non-null message as a notice; both
            // set isCompanyLoading true and leave companyInfo untouched.
            if (companyInfoResponse.isLogin() == null) {
                this.viewModel.isCompanyLoading.setValue(Boolean.valueOf(true));
                this.viewModel.showError.setValue(Boolean.valueOf(true));
            } else if (companyInfoResponse.getMessage() != null) {
                this.viewModel.isCompanyLoading.setValue(Boolean.valueOf(true));
                this.viewModel.messageText.setValue(companyInfoResponse.getMessage());
            } else {
                // Only this branch publishes data: companyInfo, the follow state and hasJob all
                // come from the same body.
                this.viewModel.isCompanyLoading.setValue(Boolean.valueOf(false));
                this.viewModel.companyInfo.setValue(companyInfoResponse);
                this.viewModel.isFollowedState.setValue(Boolean.valueOf(companyInfoResponse.isFollowed()));
                this.viewModel.hasJob.setValue(Boolean.valueOf(companyInfoResponse.getHasJob()));
            }
        }
        // Runs after every branch, and also for a null body, which changes nothing else.
        this.viewModel.isLoading.setValue(Boolean.valueOf(false));
    }
}
