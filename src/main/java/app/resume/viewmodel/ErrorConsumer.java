package app.resume.viewmodel;

/**
 * Error consumer that discards the error itself and only passes false to loadingState.
 */
public final class ErrorConsumer<T> implements k2.b.t.c_2 {
    public final MemberViewModel viewModel;

    public ErrorConsumer(MemberViewModel memberViewModel) {
        this.viewModel = memberViewModel;
    }

    @Override
    public final void a(Object throwable) {
        this.viewModel.loadingState.b(Boolean.valueOf(false));
    }
}
