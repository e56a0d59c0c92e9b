package app.interview.state;

/**
 * Emits Finished when run, with no result or error needed.
 */
public final class FinishRunnable implements k2.b.t.a {
    public final InterviewStateViewModel viewModel;

    public FinishRunnable(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.state.b(InterviewState.Finished.INSTANCE);
    }
}
