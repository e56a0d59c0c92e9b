/*
 * Error consumer for MemberViewModel: on any Throwable it sets loadingState to false without
 * inspecting the error.
 */
package app.resume.viewmodel;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final MemberViewModel viewModel;

    public ErrorConsumer(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
    }
}
