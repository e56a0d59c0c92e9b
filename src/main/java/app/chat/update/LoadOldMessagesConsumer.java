/*
 * Processes a page of older messages. It logs how many arrived and, when the page's final message
 * differs from the view model's last known ID, stores that ID in the shared
 * ChatViewModel.chatUpdateRequest. A Retrofit error body, if present, is only logged.
 */
package app.chat.update;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;
import timber.log.Timber;

import tw.com.ixralor.model.data.responseData.Chat;

public final class LoadOldMessagesConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public LoadOldMessagesConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Response response = (Response) obj;
        Chat chat = (Chat) response.body();
        if (chat != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("load old message body ");
            sb.append(chat.getContents().size());
            Timber.d(sb.toString(), new Object[0]);
            // Remember the oldest loaded message when it differs from the last known one.
            if (chat.getContents().size() > 0
                    && !Intrinsics.areEqual(this.viewModel.chatData.getLastMessageID(), CollectionsKt.last(chat.getContents()).getId())) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("load old message body ");
                sb2.append(CollectionsKt.last(chat.getContents()).getId());
                Timber.d(sb2.toString(), new Object[0]);
                ChatViewModel.chatUpdateRequest.setLastMessageID(CollectionsKt.last(chat.getContents()).getId());
            }
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            // The ResponseBody object is concatenated as is; its content is not read here.
            String message = "load old message error body : " + errorBody + " ";
            Timber.d(message, new Object[0]);
        }
    }
}
