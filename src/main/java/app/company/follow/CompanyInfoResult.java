package app.company.follow;

import io.reactivex.functions.Consumer;
import tw.com.ixralor.model.data.responseData.CompanyInfoResponse;

public final class CompanyInfoResult<T> implements Consumer<p2.x<CompanyInfoResponse>> {
    public final CompanyDetailViewModel viewModel;

    public CompanyInfoResult(CompanyDetailViewModel companyDetailViewModel) {
        this.viewModel = companyDetailViewModel;
    }

    @Override
    public void accept(p2.x<CompanyInfoResponse> response) {
        CompanyInfoResponse companyInfoResponse = response.b;
        if (companyInfoResponse != null) {
            q2.a.a.d.a("CompanyInfoResponse: %s", new Object[]{companyInfoResponse.toString()});
            // A null isLogin counts as a failed load, as a message does, and both leave
            // isCompanyLoading true.
            if (companyInfoResponse.isLogin() == null) {
                this.viewModel.isCompanyLoading.b(Boolean.valueOf(true));
                this.viewModel.showError.b(Boolean.valueOf(true));
            } else if (companyInfoResponse.getMessage() != null) {
                this.viewModel.isCompanyLoading.b(Boolean.valueOf(true));
                this.viewModel.messageText.b(companyInfoResponse.getMessage());
            } else {
                // Only this branch passes on company data, follow state and hasJob.
                this.viewModel.isCompanyLoading.b(Boolean.valueOf(false));
                this.viewModel.companyInfo.b(companyInfoResponse);
                this.viewModel.isFollowedState.b(Boolean.valueOf(companyInfoResponse.isFollowed()));
                this.viewModel.hasJob.b(Boolean.valueOf(companyInfoResponse.getHasJob()));
            }
        }
        // Reached on every non-throwing path, including a null body, so loading ends there too.
        this.viewModel.isLoading.b(Boolean.valueOf(false));
    }
}
