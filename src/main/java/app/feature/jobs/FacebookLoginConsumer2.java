/*
 * Passes a Facebook login response to MemberLoginViewModel.handleLoginResponse with
 * LoginSource.Facebook, so all body and status handling happens in that method.
 */
package app.feature.jobs;

import kotlin.jvm.internal.Intrinsics;
public final class FacebookLoginConsumer2<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public FacebookLoginConsumer2(MemberLoginViewModel memberLoginViewModel) {
        this.viewModel = memberLoginViewModel;
    }

    @Override
    public void accept(Object value) {
        retrofit2.Response response = (retrofit2.Response) value;
        MemberLoginViewModel memberLoginViewModel = this.viewModel;
        // Fails fast with a NullPointerException if the emitted response is null, before
        // handleLoginResponse runs.
        Intrinsics.checkNotNullExpressionValue(response, "it");
        MemberLoginViewModel.handleLoginResponse(memberLoginViewModel, response, MemberLoginViewModel.LoginSource.Facebook);
    }
}
