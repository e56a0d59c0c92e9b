package app.interview.state;

/**
 * send loading state to view.
 */
public final class DetailLoadingHandler<T> implements k2.b.t.c_2 {
    public final InterviewDetailViewModel viewModel;

    public DetailLoadingHandler(InterviewDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        // Emits Loading to the detail view model and ignores the argument.
        viewModel.state.b(InterviewState.Loading.INSTANCE);
    }
}
