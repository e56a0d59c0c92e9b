/*
 * Subscribe hook for an unfollow request that sets isRequesting true on CompanyDetailViewModel
 * until UnfollowRequestResult or UnfollowRequestError sets it back.
 */
package app.company.follow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class UnfollowRequestStart<T> implements Consumer<Disposable> {
    public final CompanyDetailViewModel viewModel;

    public UnfollowRequestStart(CompanyDetailViewModel companyDetailViewModel) {
        this.viewModel = companyDetailViewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.isRequesting.setValue(Boolean.valueOf(true));
    }
}
