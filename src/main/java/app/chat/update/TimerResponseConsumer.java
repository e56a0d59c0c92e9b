package app.chat.update;

import tw.com.ixralor.model.data.responseData.ChatUpdate;

/**
 * Logs the timer response and passes it to the view when it carries no message.
 */
public final class TimerResponseConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public TimerResponseConsumer(final ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object it) {
        ChatUpdate data = (ChatUpdate) ((p2.x) it).b;
        if (data != null) {
            q2.a.a.d.a("timer res " + data.toString(), new Object[0]);
            viewModel.loading.b(false);
            CharSequence msg = data.getMsg();
            // Only a response whose msg is null or empty reaches chatUpdate. A non-empty msg still
            // ends loading but is otherwise dropped.
            if (msg == null || msg.length() == 0) {
                // getContents() must be non-null here, or size() throws. EmptyContentsFixer
                // ensures that for responses it has handled.
                q2.a.a.d.a("timer res size " + data.getContents().size(), new Object[0]);
                viewModel.chatUpdate.b(data);
            }
        }
    }
}
