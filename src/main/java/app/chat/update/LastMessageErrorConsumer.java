package app.chat.update;

/**
 * Logs the error and passes its message to errorMessage unfiltered, unlike ShowErrorConsumer;
 * loadingState is left as it is.
 */
public final class LastMessageErrorConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public LastMessageErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        Throwable th = (Throwable) obj;
        StringBuilder sb = new StringBuilder();
        sb.append("error in getLast Message : ");
        sb.append(th);
        sb.append(' ');
        q2.a.a.d.a(sb.toString(), new Object[0]);
        this.viewModel.errorMessage.b(th.getMessage());
    }
}
