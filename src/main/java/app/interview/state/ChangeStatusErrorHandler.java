/*
 * On any error it only sets the state to Finished, ending loading in the view; the throwable
 * itself is ignored and no Error state is posted.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

/**
 * send finished state to view on error.
 */
public final class ChangeStatusErrorHandler<T> implements Consumer {
    public final InterviewStateViewModel viewModel;

    public ChangeStatusErrorHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
    }
}
