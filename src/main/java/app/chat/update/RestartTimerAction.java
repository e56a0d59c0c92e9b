/*
 * Action that resubscribes the chat update stream through ChatViewModel.restartTimer; it
 * subscribes nothing if timerObservable is null.
 */
package app.chat.update;

import io.reactivex.functions.Action;
public final class RestartTimerAction implements Action {
    public final ChatViewModel viewModel;

    public RestartTimerAction(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void run() {
        this.viewModel.restartTimer();
    }
}
