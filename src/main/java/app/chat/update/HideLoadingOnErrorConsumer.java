/*
 * Ignores the value it receives and only turns chat loading off; nothing is logged or shown, and
 * setValue needs the main thread.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class HideLoadingOnErrorConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public HideLoadingOnErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
    }
}
