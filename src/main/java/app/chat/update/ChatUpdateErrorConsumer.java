/*
 * On an update error, replaces chatUpdateLiveData with a fresh empty ChatUpdate and logs the error
 * text built by IntentFactory.buildErrorMessage; nothing is shown to the user.
 */
package app.chat.update;

import app.util.IntentFactory;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import tw.com.ixralor.model.data.responseData.ChatUpdate;

public final class ChatUpdateErrorConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ChatUpdateErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // A new object rather than null, so chatUpdateLiveData still holds a ChatUpdate and
        // sendMessage's null check passes after a failure.
        ChatUpdate chatUpdate = new ChatUpdate();
        this.viewModel.chatUpdateLiveData.setValue(chatUpdate);
        String message = IntentFactory.buildErrorMessage(th, new StringBuilder().append("Error:"));
        Timber.d(message, new Object[0]);
    }
}
