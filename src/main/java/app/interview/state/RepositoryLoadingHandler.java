package app.interview.state;

/**
 * send loading state to view.
 */
public final class RepositoryLoadingHandler<T> implements k2.b.t.c_2 {
    public final InterviewStateViewModel viewModel;

    public RepositoryLoadingHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        // Emits Loading regardless of the argument, like ShowLoadingOnSubscribe.
        viewModel.state.b(InterviewState.Loading.INSTANCE);
    }
}
