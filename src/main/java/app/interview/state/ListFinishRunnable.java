/*
 * Action that sets the list view model's state to the Finished singleton each time it runs, ending
 * loading in the view.
 */
package app.interview.state;

import io.reactivex.functions.Action;

public final class ListFinishRunnable implements Action {
    public final InterviewListViewModel viewModel;

    public ListFinishRunnable(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
    }
}
