/*
 * Turns the chat loading indicator on for any value received; the value itself is ignored, and
 * setValue needs the main thread.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class ShowLoadingConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ShowLoadingConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.loadingState.setValue(Boolean.valueOf(true));
    }
}
