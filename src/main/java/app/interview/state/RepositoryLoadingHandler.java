/*
 * Sets InterviewStateViewModel's state to the Loading singleton on each call, ignoring its
 * argument, so the view shows progress.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

/**
 * send loading state to view.
 */
public final class RepositoryLoadingHandler<T> implements Consumer {
    public final InterviewStateViewModel viewModel;

    public RepositoryLoadingHandler(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        viewModel.state.setValue(InterviewState.Loading.INSTANCE);
    }
}
