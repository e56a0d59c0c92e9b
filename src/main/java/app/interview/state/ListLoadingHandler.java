package app.interview.state;

/**
 * send loading state to view.
 */
public final class ListLoadingHandler<T> implements k2.b.t.c_2 {
    public final InterviewListViewModel viewModel;

    public ListLoadingHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        // Emits Loading to the list view model and ignores the argument.
        viewModel.state.b(InterviewState.Loading.INSTANCE);
    }
}
