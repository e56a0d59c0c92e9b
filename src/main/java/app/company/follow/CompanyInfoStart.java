/*
 * Subscribe hook for the company info request; it ignores the Disposable it receives and sets
 * isLoading true, which CompanyInfoResult or CompanyInfoError later sets back to false.
 */
package app.company.follow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CompanyInfoStart<T> implements Consumer<Disposable> {
    public final CompanyDetailViewModel viewModel;

    public CompanyInfoStart(CompanyDetailViewModel companyDetailViewModel) {
        this.viewModel = companyDetailViewModel;
    }

    @Override
    public void accept(Disposable disposable) {
        this.viewModel.isLoading.setValue(Boolean.valueOf(true));
    }
}
