/*
 * Subscribe-time handler for MemberLoginViewModel. It receives the subscription's Disposable and
 * sets isLoading to true as the request begins.
 */
package app.feature.jobs;

public final class LoginLoadingConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public LoginLoadingConsumer(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void accept(Object o1) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o1;
        this.viewModel.isLoading.setValue(Boolean.TRUE);
    }
}
