package app.chat.update;

import com.google.gson.stream.MalformedJsonException;
import io.reactivex.functions.Consumer;
/**
 * Ends loading on error. errorMessage gets the throwable's message unless it is an MalformedJsonException,
 * which stays silent.
 */
public final class HandleErrorConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public HandleErrorConsumer(ChatViewModel chatViewModel) {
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
