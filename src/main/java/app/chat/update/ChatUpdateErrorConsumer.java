package app.chat.update;

import tw.com.ixralor.model.data.responseData.ChatUpdate;

/**
 * On error, an all-default ChatUpdate replaces the held value instead of leaving a stale one. The
 * error itself is only logged, and never shown.
 */
public final class ChatUpdateErrorConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public ChatUpdateErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        Throwable th = (Throwable) obj;
        ChatUpdate chatUpdate = new ChatUpdate(false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, null, null, 0, null, null, false, null, 33554431, null);
        this.viewModel.chatUpdateLiveData.b(chatUpdate);
        String message = i2.a.a.a.a.a(th, new StringBuilder().append("Error:"));
        q2.a.a.d.a(message, new Object[0]);
    }
}
