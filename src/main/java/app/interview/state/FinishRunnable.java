/*
 * Action that sets InterviewStateViewModel's state to the Finished singleton each time it runs,
 * marking loading as over.
 */
package app.interview.state;

import io.reactivex.functions.Action;

public final class FinishRunnable implements Action {
    public final InterviewStateViewModel viewModel;

    public FinishRunnable(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
    }
}
