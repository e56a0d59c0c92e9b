package app.chat.update;

import m2.g0;

import tw.com.ixralor.model.data.responseData.Chat;

/**
 * Keeps the paging cursor for older messages. The check reads this view model's chatData, but the
 * write goes to the static chatUpdateRequest shared by every ChatViewModel. A null body or an
 * empty list leaves the cursor unchanged. The error body is logged whenever present.
 */
public final class LoadOldMessagesConsumer<T> implements k2.b.t.c_2 {
    public final ChatViewModel viewModel;

    public LoadOldMessagesConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final void a(Object obj) {
        p2.x response = (p2.x) obj;
        Chat chat = (Chat) response.b;
        if (chat != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("load old message body ");
            sb.append(chat.getContents().size());
            q2.a.a.d.a(sb.toString(), new Object[0]);
            // Remember the oldest loaded message when it differs from the last known one.
            if (chat.getContents().size() > 0
                    && !l2.r.b.d.a((Object) this.viewModel.chatData.getLastMessageID(), (Object) l2.p.b.a(chat.getContents()).getId())) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("load old message body ");
                sb2.append(l2.p.b.a(chat.getContents()).getId());
                q2.a.a.d.a(sb2.toString(), new Object[0]);
                ChatViewModel.chatUpdateRequest.setLastMessageID(l2.p.b.a(chat.getContents()).getId());
            }
        }
        g0 errorBody = response.c;
        if (errorBody != null) {
            String message = "load old message error body : " + errorBody + " ";
            q2.a.a.d.a(message, new Object[0]);
        }
    }
}
