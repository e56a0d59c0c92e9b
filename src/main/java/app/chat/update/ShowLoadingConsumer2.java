package app.chat.update;

/**
 * Passes true to loading, which ResponseStatusConsumer and TimerResponseConsumer later pass false
 * to.
 */
public final class ShowLoadingConsumer2<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ShowLoadingConsumer2(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object disposable) {
        viewModel.loading.b(true);
    }
}
