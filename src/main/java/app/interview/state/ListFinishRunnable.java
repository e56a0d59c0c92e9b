package app.interview.state;

/**
 * Emits Finished when run, with no result or error needed.
 */
public final class ListFinishRunnable implements k2.b.t.a {
    public final InterviewListViewModel viewModel;

    public ListFinishRunnable(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.state.b(InterviewState.Finished.INSTANCE);
    }
}
