/*
 * Handles a failed FollowingCompaniesViewModel request: it prints the Throwable's trace, clears
 * the plain loading field, and then sets loadError to true.
 */
package app.feature.jobs;

public final class MemberErrorResetConsumer<T> implements io.reactivex.functions.Consumer {
    public final FollowingCompaniesViewModel viewModel;

    public MemberErrorResetConsumer(FollowingCompaniesViewModel followingCompaniesViewModel) {
        this.viewModel = followingCompaniesViewModel;
    }

    @Override
    public void accept(Object o1) {
        Throwable th = (Throwable) o1;
        th.printStackTrace();
        this.viewModel.loading = false;
        this.viewModel.loadError.setValue(Boolean.TRUE);
    }
}
