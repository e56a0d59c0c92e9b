/*
 * Takes a Retrofit response with an AppleUrl body and pushes its URL into the login view model's
 * message LiveData; a null body publishes nothing.
 */
package app.feature.jobs;

import tw.com.ixralor.model.data.responseData.AppleUrl;

public final class AppleUrlConsumer<T> implements io.reactivex.functions.Consumer {
    public final MemberLoginViewModel viewModel;

    public AppleUrlConsumer(MemberLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o1) {
        AppleUrl appleUrl = (AppleUrl) ((retrofit2.Response) o1).body();
        if (appleUrl != null) {
            this.viewModel.message.setValue(appleUrl.getUrl());
        }
    }
}
