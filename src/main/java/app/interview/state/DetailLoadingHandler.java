/*
 * Sets the detail view model's state to the Loading singleton on each call, ignoring its argument,
 * so the view can show progress.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

/**
 * send loading state to view.
 */
public final class DetailLoadingHandler<T> implements Consumer {
    public final InterviewDetailViewModel viewModel;

    public DetailLoadingHandler(InterviewDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        viewModel.state.setValue(InterviewState.Loading.INSTANCE);
    }
}
