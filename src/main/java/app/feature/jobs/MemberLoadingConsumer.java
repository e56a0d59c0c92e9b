/*
 * Sets MemberViewModel.loadingLiveData to true at subscribe time. ChangePasswordConsumer and
 * MemberErrorConsumer set it back to false.
 */
package app.feature.jobs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class MemberLoadingConsumer<T> implements Consumer<Disposable> {

    public final MemberViewModel viewModel;

    public MemberLoadingConsumer(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.loadingLiveData.setValue(Boolean.valueOf(true));
    }
}
