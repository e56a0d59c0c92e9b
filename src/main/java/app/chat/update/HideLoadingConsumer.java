/*
 * Turns the chat loading indicator off for any item it receives, ignoring the item itself;
 * setValue must run on the main thread.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class HideLoadingConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public HideLoadingConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
    }
}
