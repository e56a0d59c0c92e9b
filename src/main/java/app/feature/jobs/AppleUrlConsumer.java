package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.AppleUrl;

/**
 * Forwards the URL from the response into message. A null body leaves message unchanged.
 */
public final class AppleUrlConsumer<T> implements k2.b.t.c_2 {
    public final MemberLoginViewModel viewModel;

    public AppleUrlConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o1) {
        AppleUrl appleUrl = (AppleUrl) ((p2.x) o1).b;
        if (appleUrl != null) {
            this.viewModel.message.b(appleUrl.getUrl());
        }
    }
}
