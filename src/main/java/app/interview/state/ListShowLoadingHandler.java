package app.interview.state;

/**
 * notify loading started
 */
public final class ListShowLoadingHandler<T> implements k2.b.t.c_2 {
    public final InterviewListViewModel viewModel;

    public ListShowLoadingHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        // Emits Loading whatever the argument is, like ListLoadingHandler.
        viewModel.state.b(InterviewState.Loading.INSTANCE);
    }
}
