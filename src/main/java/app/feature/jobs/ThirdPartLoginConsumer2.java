/*
 * Passes a third-party login response to MemberLoginViewModel.handleLoginResponse, tagged as
 * LoginSource.Google, and leaves all handling of the response to that method.
 */
package app.feature.jobs;

public final class ThirdPartLoginConsumer2<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public ThirdPartLoginConsumer2(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response it = (retrofit2.Response) value;
        MemberLoginViewModel.handleLoginResponse(this.viewModel, it, MemberLoginViewModel.LoginSource.Google);
    }

}
