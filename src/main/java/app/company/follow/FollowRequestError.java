/*
 * Error callback for a follow request on CompanyDetailViewModel: it prints the stack trace, clears
 * isRequesting so the request state ends, and sets showError true.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;

public final class FollowRequestError<T> implements Consumer<Throwable> {
    public final CompanyDetailViewModel viewModel;

    public FollowRequestError(CompanyDetailViewModel companyDetailViewModel) {
        this.viewModel = companyDetailViewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        this.viewModel.isRequesting.setValue(Boolean.valueOf(false));
        this.viewModel.showError.setValue(Boolean.valueOf(true));
    }
}
