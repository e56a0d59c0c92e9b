/*
 * Sets the list state to the Loading singleton on each call, ignoring its argument; it behaves the
 * same as ListShowLoadingHandler.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

/**
 * send loading state to view.
 */
public final class ListLoadingHandler<T> implements Consumer {
    public final InterviewListViewModel viewModel;

    public ListLoadingHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        viewModel.state.setValue(InterviewState.Loading.INSTANCE);
    }
}
