package app.chat.update;

/**
 * Resumes the update stream through restartTimer when run.
 */
public final class RestartTimerAction implements k2.b.t.a {
    public final ChatViewModel viewModel;

    public RestartTimerAction(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.restartTimer();
    }
}
