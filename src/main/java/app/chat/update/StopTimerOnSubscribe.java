/*
 * When a request starts, shows loading and pauses the update stream through stopTimer;
 * RestartTimerAction or RestartTimerOnError can resume it with restartTimer.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
public final class StopTimerOnSubscribe<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public StopTimerOnSubscribe(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.loadingState.setValue(Boolean.valueOf(true));
        this.viewModel.stopTimer();
    }
}
