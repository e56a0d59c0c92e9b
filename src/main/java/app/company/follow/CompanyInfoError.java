/*
 * Error callback for the company info request: it prints the stack trace, ends the page loading
 * state and raises showError on the shared CompanyDetailViewModel.
 */
package app.company.follow;

import io.reactivex.functions.Consumer;

public final class CompanyInfoError<T> implements Consumer<Throwable> {
    public final CompanyDetailViewModel viewModel;

    public CompanyInfoError(CompanyDetailViewModel companyDetailViewModel) {
        this.viewModel = companyDetailViewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        this.viewModel.isLoading.setValue(Boolean.valueOf(false));
        this.viewModel.showError.setValue(Boolean.valueOf(true));
    }
}
