package app.interview.state;

/**
 * notify load finished on error
 */
public final class ListErrorHandler<T> implements k2.b.t.c_2 {
    public final InterviewListViewModel viewModel;

    public ListErrorHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        // The failure is not shown. Only Finished is emitted, never Error.
        viewModel.state.b(InterviewState.Finished.INSTANCE);
    }
}
