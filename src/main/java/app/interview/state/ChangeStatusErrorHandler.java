package app.interview.state;

/**
 * send finished state to view on error.
 */
public final class ChangeStatusErrorHandler<T> implements k2.b.t.c_2 {
    public final InterviewStateViewModel viewModel;

    public ChangeStatusErrorHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        // The failure itself is ignored, and only Finished reaches the view, never Error.
        viewModel.state.b(InterviewState.Finished.INSTANCE);
    }
}
