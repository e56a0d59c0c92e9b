package app.chat.update;

/**
 * Passes the body unchanged, including null, to chatUpdateLiveData.
 */
public final class ChatUpdateConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ChatUpdateConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        p2.x response = (p2.x) obj;
        ((h2.o.o) this.viewModel.chatUpdateLiveData).b(response.b);
    }
}
