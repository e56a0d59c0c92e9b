/*
 * Sets the shared view model's loading flag to true on each call; the argument it receives is
 * ignored.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class ShowLoadingConsumer2<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ShowLoadingConsumer2(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object disposable) {
        viewModel.loadingState.setValue(true);
    }
}
