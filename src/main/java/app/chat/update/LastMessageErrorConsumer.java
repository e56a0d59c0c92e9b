/*
 * Logs a failure with the throwable and passes its message to errorMessage. Unlike
 * ShowErrorConsumer it does not filter MalformedJsonException and leaves loadingState alone; a
 * throwable without a message sets null.
 */
package app.chat.update;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
public final class LastMessageErrorConsumer<T> implements Consumer<Object> {
    public final ChatViewModel viewModel;

    public LastMessageErrorConsumer(ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        StringBuilder sb = new StringBuilder();
        sb.append("error in getLast Message : ");
        sb.append(th);
        sb.append(' ');
        Timber.d(sb.toString(), new Object[0]);
        this.viewModel.errorMessage.setValue(th.getMessage());
    }
}
