/*
 * Error handler for chat requests that ends loading before deciding whether to show anything. A
 * throwable whose getMessage returns null sets errorMessage to null.
 */
package app.chat.update;

import com.google.gson.stream.MalformedJsonException;
import io.reactivex.functions.Consumer;
/**
 * Same handling as HandleErrorConsumer: loading stops, and only errors other than MalformedJsonException
 * reach errorMessage.
 */
public final class ShowErrorConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public ShowErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.loadingState.setValue(Boolean.valueOf(false));
        if (!(th instanceof MalformedJsonException)) {
            this.viewModel.errorMessage.setValue(th.getMessage());
        }
    }
}
