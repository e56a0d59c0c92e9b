package app.chat.update;

/**
 * Hands loadingState true; the argument is ignored.
 */
public final class ShowLoadingOnSubscribe<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ShowLoadingOnSubscribe(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        this.viewModel.loadingState.b(Boolean.valueOf(true));
    }
}
