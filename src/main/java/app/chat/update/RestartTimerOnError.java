/*
 * For any value received, resubscribes the update stream and then turns loading off, both through
 * the view model; restartTimer logs and replaces timerDisposable.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class RestartTimerOnError<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public RestartTimerOnError(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.restartTimer();
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
    }
}
