/*
 * Sets InterviewStateViewModel's state to Loading on each call, ignoring its argument, with the
 * same effect as RepositoryLoadingHandler.
 */
package app.interview.state;

import io.reactivex.functions.Consumer;

public final class ShowLoadingOnSubscribe<T> implements Consumer {
    public final InterviewStateViewModel viewModel;

    public ShowLoadingOnSubscribe(InterviewStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object disposable) {
        viewModel.state.setValue(InterviewState.Loading.INSTANCE);
    }
}
