/*
 * On any error, sets the list state to Finished so loading ends; the throwable is ignored and no
 * Error is posted.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

/**
 * notify load finished on error
 */
public final class ListErrorHandler<T> implements Consumer {
    public final InterviewListViewModel viewModel;

    public ListErrorHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        viewModel.state.setValue(InterviewState.Finished.INSTANCE);
    }
}
