/*
 * Turns the chat loading indicator on for whatever it receives, such as the Disposable passed to a
 * doOnSubscribe hook; setValue needs the main thread.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class ShowLoadingOnSubscribe<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ShowLoadingOnSubscribe(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.loadingState.setValue(Boolean.valueOf(true));
    }
}
