package app.chat.update;

/**
 * Shows loading and stops the timer. stopTimer keeps timerObservable, so restartTimer can resume
 * the stream.
 */
public final class StopTimerOnSubscribe<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public StopTimerOnSubscribe(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        this.viewModel.loadingState.b(Boolean.valueOf(true));
        this.viewModel.stopTimer();
    }
}
