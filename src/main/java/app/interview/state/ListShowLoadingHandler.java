/*
 * Sets the list state to the Loading singleton on each call, whatever the argument, the same way
 * ListLoadingHandler does.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

/**
 * notify loading started
 */
public final class ListShowLoadingHandler<T> implements Consumer {
    public final InterviewListViewModel viewModel;

    public ListShowLoadingHandler(InterviewListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object it) {
        viewModel.state.setValue(InterviewState.Loading.INSTANCE);
    }
}
