/*
 * Error handler for MemberViewModel requests. It prints the stack trace, clears loadingLiveData
 * and posts false to resultLiveData, the same result ChangePasswordConsumer posts for a failed
 * change.
 */
package app.feature.jobs;

import io.reactivex.functions.Consumer;

public final class MemberErrorConsumer<T> implements Consumer<Throwable> {

    public final MemberViewModel viewModel;

    public MemberErrorConsumer(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }

    @Override
    public final void accept(Throwable th) {
        th.printStackTrace();
        viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
        viewModel.resultLiveData.setValue(Boolean.valueOf(false));
    }
}
